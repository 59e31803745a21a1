/*
 * Checks that RemoteStringService.RemoteStringStub.asInterface turns a stub into a separate proxy
 * whose getValue, decryptSecondary and decryptPrimary each return what the stub's matching method
 * returns, and that a null binder gives null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteStringServiceTest {

    @Test
    public void proxyCallsReachTheStubAndComeBack() throws Exception {
        RemoteStringService.RemoteStringStub stub = new RemoteStringService.RemoteStringStub() {
            @Override
            public String decryptPrimary(String str) {
                return "primary:" + str;
            }

            @Override
            public String getValue() {
                return "value";
            }

            @Override
            public String decryptSecondary(String str) {
                return "secondary:" + str;
            }

            @Override
            public IBinder asBinder() {
                // The stub is its own binder, so passing it to asInterface below hands over the
                // very object whose methods should answer.
                return this;
            }
        };
        RemoteStringService proxy = RemoteStringService.RemoteStringStub.asInterface(stub);
        // Because the proxy is a different object, the three assertions below exercise the proxy's
        // forwarding rather than calling the stub directly.
        assertNotSame(stub, proxy);
        assertEquals("value", proxy.getValue());
        assertEquals("secondary:a", proxy.decryptSecondary("a"));
        assertEquals("primary:b", proxy.decryptPrimary("b"));
        assertNull(RemoteStringService.RemoteStringStub.asInterface(null));
    }
}
