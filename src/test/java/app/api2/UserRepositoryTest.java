/*
 * Checks that UserRepository.changePassword, given a code the stub server never issued, emits a
 * Bean whose code is 400 and whose msg is the server's error text.
 */
package app.api2;

import static org.junit.Assert.assertEquals;

import com.melvitix.tools.bean.Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Test
    public void aCodeNeverSentIsRefused() {
        // Starts the stub server before the repository sends its request.
        TestServer.get();
        Bean<Object> refused = new UserRepository().changePassword("newpass", "0000").blockingFirst();
        assertEquals(400, refused.code);
        assertEquals("验证码错误", refused.msg);
    }
}
