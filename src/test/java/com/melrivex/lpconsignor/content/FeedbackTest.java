/*
 * Robolectric tests of the feedback screen: typed text is sent to the backend as JSON with an
 * empty image list and closes the screen, while an empty submit is refused with a toast and sends
 * nothing.
 */
package com.melrivex.lpconsignor.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.feedback.FeedbackActivity;

import org.junit.Test;

public class FeedbackTest extends ContentTestBase {

    @Test
    public void typedFeedbackIsSentAndClosesTheScreen() {
        String phone = registerAndKeepSession();
        FeedbackActivity activity = open(FeedbackActivity.class);
        assertEquals(activity.getString(R.string.feedback), title(activity));
        type(activity, R.id.et_content, "司机到达时间比预计晚");
        // The counter shows typed characters over the 120 limit; the 10-character text gives
        // 10/120.
        assertEquals("10/120", ((TextView) activity.findViewById(R.id.tv_text_count)).getText().toString());

        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil("the screen to close", activity::isFinishing);
        assertTrue(toasted("感谢您的反馈"));
        String sent = backend.lastFeedback(phone);
        // sent is the raw request body the backend recorded for this phone, so the JSON fields are
        // matched as text.
        assertTrue(sent, sent.contains("\"content\":\"司机到达时间比预计晚\"") && sent.contains("\"images\":[]"));
    }

    @Test
    public void emptyFeedbackIsRefusedAndTheScreenStays() {
        String phone = registerAndKeepSession();
        FeedbackActivity activity = open(FeedbackActivity.class);
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted("反馈内容不能为空"));
        assertFalse(activity.isFinishing());
        // A null last feedback for this phone shows that the refused submit never reached the
        // backend.
        assertNull(backend.lastFeedback(phone));
    }
}
