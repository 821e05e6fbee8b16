// Stand-in for Room's EntityDeletionOrUpdateAdapter (obfuscated name a.p.b_2).
package a.p;

/**
 * A delete or update statement for entities of type T. The app builds one but runs none, so it
 * only gives its SQL.
 */
public abstract class b_2<T> {

    public b_2(s database) {
    }

    // createQuery
    public abstract String a();
}
