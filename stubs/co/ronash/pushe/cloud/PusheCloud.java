// Stand-in for the Pushe cloud and Firebase messaging (neither can be had): it keeps what it is given for tests to read.
package co.ronash.pushe.cloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PusheCloud {
    public static final class Message {
        public final String from, to, kind, body;

        Message(String from, String to, String kind, String body) {
            this.from = from;
            this.to = to;
            this.kind = kind;
            this.body = body;
        }
    }

    // token -> instance id
    public static final Map<String, String> tokens = new HashMap<>();
    // instance id -> topics
    public static final Map<String, Set<String>> topics = new HashMap<>();
    public static final List<Message> messages = new ArrayList<>();

    public static synchronized String register(String senderId, String instanceId) {
        String token = senderId + ":" + UUID.randomUUID();
        tokens.put(token, instanceId);
        return token;
    }

    public static synchronized boolean subscribe(String token, String topic, boolean on) {
        String id = tokens.get(token);
        if (id == null) return false;
        Set<String> set = topics.computeIfAbsent(id, k -> new HashSet<>());
        if (on) set.add(topic);
        else set.remove(topic);
        return true;
    }

    /**
     * Only records the message in messages and delivers nothing, and topic subscriptions are never
     * consulted, unlike a real push service.
     */
    public static synchronized boolean send(String token, String to, String kind, String body) {
        String from = tokens.get(token);
        if (from == null) return false;
        messages.add(new Message(from, to, kind, body));
        return true;
    }
}
