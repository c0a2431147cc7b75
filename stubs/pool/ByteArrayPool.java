// Stand-in for Glide's byte array pool, written from this app's calls (load.a_2).
package pool;

public class ByteArrayPool {
}
