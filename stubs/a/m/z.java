// Stand-in for Lifecycle's ViewModelProvider.Factory (obfuscated name a.m.z).
package a.m;

public interface z {

    // create: a new model of that class.
    <T extends x> T a(Class<T> modelClass);
}
