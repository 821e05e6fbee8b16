// Stand-in for Lifecycle's ViewModel (obfuscated name a.m.x).
package a.m;

public abstract class x {

    // onCleared: the store is dropping this model. A model holding resources frees them here.
    public void a() {
    }
}
