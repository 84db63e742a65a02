package pool;

public interface Recyclable {
    Object get();
    Class<Object> getResourceClass();
    int getSize();
    void recycle();
}
