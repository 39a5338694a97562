package com.selnelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.ArrayMap;

import com.selnelor.bean.HomepageItemBean;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.ui.mine.fragment.bean.SendCodeBean;
import com.selnelor.utils.utils.gson.MGson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

/**
 * Requests go through RetrofitManager and RxSchedulers to the stand-in server, and MGson reads
 * the server's loose JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_KEY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SendCodeBean login(String mobile, String password) throws InterruptedException {
        Map<String, Object> map = new ArrayMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        AtomicReference<SendCodeBean> answer = new AtomicReference<>();
        RetrofitManager.createApi2().getLogin(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(answer::set, Throwable::printStackTrace);
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void loginRequestReachesTheServerAndItsAnswerIsParsedOnTheMainThread() throws Exception {
        SendCodeBean right = login("13800000001", "123456");
        assertNotNull(right);
        assertEquals(200, right.getCode());
        assertEquals(10001, right.getData().getMid());
        assertTrue(right.getData().getToken().length() > 0);

        SendCodeBean wrong = login("13800000001", "nope");
        assertNotEquals(200, wrong.getCode());
        assertTrue(wrong.getMsg().length() > 0);
    }

    @Test
    public void looseJsonReadsAsEmptyTextZeroNumbersNullObjectsAndEmptyLists() {
        HomepageItemBean bean = MGson.getInstance().fromJson(
                "{\"code\":\"200\",\"msg\":null,\"data\":\"\"}", HomepageItemBean.class);
        assertEquals(200, bean.getCode());
        assertEquals("", bean.getMsg());
        assertTrue(bean.getData().isEmpty());

        SendCodeBean login = MGson.getInstance().fromJson(
                "{\"code\":200,\"data\":{\"mid\":\"\",\"token\":null}}", SendCodeBean.class);
        assertEquals(0, login.getData().getMid());
        assertEquals("", login.getData().getToken());
        assertNull(MGson.getInstance().fromJson("{\"code\":200,\"data\":[]}", SendCodeBean.class).getData());
    }
}
