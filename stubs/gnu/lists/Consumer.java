// Stand-in for the Scheme library's consumer: where a computation writes its results.
package gnu.lists;

public interface Consumer {
   void writeObject(Object value);
}
