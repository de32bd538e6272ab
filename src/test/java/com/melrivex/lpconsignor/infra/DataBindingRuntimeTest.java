package com.melrivex.lpconsignor.infra;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.feedback.FeedbackActivity;
import com.melrivex.lpconsignor.function.feedback.mvvm.FeedbackViewModel;

import org.junit.Test;

/**
 * The data binding runtime under a real screen: FeedbackActivity binds act_feedback (with the included inc_top_bar)
 * through DataBindingUtil.setContentView, with a two-way bound EditText and a text computed from the view model.
 */
public class DataBindingRuntimeTest extends AppTestBase {

    @Test
    public void observablesReachTheViewsAndTypingReachesTheViewModel() {
        FeedbackActivity activity = open(FeedbackActivity.class);
        // This is the view model the views observe, so setting its fields below must reach the
        // views.
        FeedbackViewModel viewModel = activity.binding.getViewModel();
        TextView title = activity.findViewById(R.id.tv_topbar_title);
        TextView count = activity.findViewById(R.id.tv_text_count);
        EditText content = activity.findViewById(R.id.et_content);

        // Set in onInitData, shown by the included top bar's binding.
        assertEquals(activity.getString(R.string.feedback), title.getText().toString());
        // The count is the content length over the limit: 0 characters of 120.
        assertEquals("0/120", count.getText().toString());

        viewModel.getTopBarTitle().set("意见");
        // Binding changes are applied on the main looper, not at once, so the looper is run before
        // reading the views.
        idle();
        assertEquals("意见", title.getText().toString());

        // Typing goes back into the view model and the count computed from it follows.
        content.setText("很好用");
        idle();
        assertEquals("很好用", viewModel.getFeedbackContent().get());
        assertEquals("3/120", count.getText().toString());

        // Changes of the model reach the EditText and every expression reading them.
        viewModel.getFeedbackContent().set("慢");
        // Changing only the limit must also recompute the count: 1 character of 200.
        viewModel.getTextLimitCount().set(200);
        idle();
        assertEquals("慢", content.getText().toString());
        assertEquals("1/200", count.getText().toString());
    }
}
