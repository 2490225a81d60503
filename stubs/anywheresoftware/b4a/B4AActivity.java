// Stand-in for the B4A runtime's B4AActivity (the B4A runtime cannot be had).
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
