/*
 * Checks that the shared MGson instance accepts loosely typed server JSON. A numeric string reads
 * as an int, null text reads as empty, and an empty string for data reads as empty. An empty
 * string for a number reads as 0, and an array in place of an object reads as null.
 */
package com.selnelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnelor.bean.HomepageItemBean;
import com.selnelor.ui.mine.fragment.bean.SendCodeBean;
import com.selnelor.utils.utils.gson.MGson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * MGson reads the server's loose JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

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
        // Here the mismatch gives a null data field rather than an exception.
        assertNull(MGson.getInstance().fromJson("{\"code\":200,\"data\":[]}", SendCodeBean.class).getData());
    }
}
