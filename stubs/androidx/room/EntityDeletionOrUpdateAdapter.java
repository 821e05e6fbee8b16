// Stand-in for Room's EntityDeletionOrUpdateAdapter.
package androidx.room;

/**
 * A delete or update statement for entities of type T. The app builds one but runs none, so it
 * only gives its SQL.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> {

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
    }

    protected abstract String createQuery();
}
