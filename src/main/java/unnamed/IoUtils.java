/*
 * Closes a Closeable if it is not null and prints, rather than rethrows, any IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static void closeCloseable(Closeable closeable) {
        try {
            if ((closeable instanceof Closeable) && (closeable != null)) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
