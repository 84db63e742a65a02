package pool;

public interface Initializable {
    void initialize();
}
