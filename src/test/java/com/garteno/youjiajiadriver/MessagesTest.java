/*
 * Checks the message list and detail screens against the test server's three messages. Rows load
 * after the list's request answers, in the server's order. Tapping a row opens the detail with
 * that message's id, and the detail fills its title and text once its own request answers.
 * Refusals (no login for the list, an unknown id for the detail) are toasted and leave the views
 * empty.
 */
package com.garteno.youjiajiadriver;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.youjiajiadriver.activity.MessageDetailActivity;
import com.garteno.youjiajiadriver.activity.MessageListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages: the list and a message's detail. */
public class MessagesTest extends AppTestBase {

    private static String rowTitle(ListView list, int position) {
        // Builds a fresh row view through the adapter rather than reading the ListView's children,
        // so the row need not be laid out on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txt_message_title))
                .getText().toString();
    }

    @Test
    public void listShowsTheServersMessagesAndARowOpensItsDetail() throws Exception {
        login(DRIVER);
        MessageListActivity messages = open(MessageListActivity.class, new Intent());
        final ListView list = (ListView) messages.findViewById(R.id.activity_message_list_listView);
        // The list fills only after its request answers, hence the wait for all three rows.
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals("元旦期间配送安排", rowTitle(list, 0));
        assertEquals("平台系统升级通知", rowTitle(list, 2));

        // Tapping the second row opens the detail with messageID 2.
        list.performItemClick(null, 1, 1);
        final MessageDetailActivity detail = (MessageDetailActivity) openNext(messages);
        assertEquals(2, detail.getIntent().getIntExtra("messageID", 0));
        final TextView title = (TextView) detail.findViewById(R.id.head_title);
        // The detail's title comes from its own request, so it is awaited rather than read at
        // once.
        await(() -> "冬季安全驾驶提醒".equals(title.getText().toString()));
        assertTrue(((TextView) detail.findViewById(R.id.activity_message_detail_text)).getText().toString()
                .startsWith("近期气温下降，路面易结冰"));
    }

    @Test
    public void refusalsOfTheServerAreToastedAndLeaveTheScreensEmpty() throws Exception {
        // not logged in: the list stays empty with the server's message
        MessageListActivity messages = open(MessageListActivity.class, new Intent());
        awaitToast("登录已失效，请重新登录");
        // A refused list request adds no rows.
        assertEquals(0, ((ListView) messages.findViewById(R.id.activity_message_list_listView)).getAdapter().getCount());

        login(DRIVER);
        // Id 99 is one the server holds no message for.
        MessageDetailActivity detail = open(MessageDetailActivity.class, new Intent().putExtra("messageID", 99));
        awaitToast("消息不存在");
        // The text view stays empty after the refusal.
        assertEquals("", ((TextView) detail.findViewById(R.id.activity_message_detail_text)).getText().toString());
    }
}
