import com.adventnet.utilities.logging.Log;
import com.adventnet.utilities.logging.LogFactory;

/**
 * The logging calls in short. After the build, from the project's root:
 * java -cp target/classes example/LogExample.java
 */
public class LogExample {
    public static void main(String[] args) throws Exception {
        Log orders = LogFactory.getInstance("orders");
        orders.info("order 17 received");
        orders.debug("not written: debug is above the default level, info");
        orders.error("order 18 failed", new IllegalStateException("out of stock"));

        Log audit = LogFactory.getInstance("audit", true);
        audit.warn("user admin changed a price");

        System.out.println("orders wrote to logs/agent.log; audit wrote to logs/audit/audit.log");
    }
}
