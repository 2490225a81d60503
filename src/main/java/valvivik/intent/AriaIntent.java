/*
 * Holds an Intent passed to initialize2 and returns single extras from it by key.
 */
package valvivik.intent;

import android.content.Intent;

import anywheresoftware.b4a.BA;

@BA.ShortName("AriaIntent")
public class AriaIntent {
  Intent intent;
  public void initialize2(Intent intent) {
      this.intent = intent;
  }
  public Object GetExtra(String key) {
      return this.intent.getExtras().get(key);
  }
}
