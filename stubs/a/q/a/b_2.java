// Stand-in for sqlite's SupportSQLiteDatabase (obfuscated name a.q.a.b_2); a.q.a.a.b_2 is the one kind there is.
package a.q.a;

public interface b_2 {
}
