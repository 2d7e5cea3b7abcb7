/*
 * Fetches the driver's messages from the server and shows their titles in a list; tapping a row
 * opens MessageDetailActivity for that message. onCreate binds the ListView and calls setData,
 * which attaches an adapter over an empty list before the request starts. The asynchronous
 * callback then only appends items to that same list and notifies the adapter. The click handler
 * reads the list by row position, so rows keep the order the server returned.
 */
package com.garteno.youjiajiadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.adapter.MessageAdapter;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.FindMessageListAppBean;
import com.garteno.youjiajiadriver.http.bean.FindMessageListAppDataBean;
import com.garteno.youjiajiadriver.http.postbean.FindMessageListAppPostBean;
import com.garteno.youjiajiadriver.tempdata.MessageData;
import com.bm.base.interfaces.ShowData;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {
	private ListView listView;
	private List<MessageData> list;
	private MessageAdapter messageAdapter;
	private MessageData messageData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		setTitle(R.string.message);
		listView=(ListView) this.findViewById(R.id.activity_message_list_listView);
		// Has to run after listView is looked up, because setData attaches the adapter to it.
		setData();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent();
				intent.setClass(MessageListActivity.this, MessageDetailActivity.class);
				// The row position indexes the same list the adapter draws from, so position 0 is
				// the first message the server returned.
				intent.putExtra("messageID", list.get(position).getMessageID());
				MessageListActivity.this.startActivity(intent);
			}
		});
	}
	private void setData(){
		// The adapter keeps this list instance, so later code must add to it rather than replace
		// it, or the adapter would keep showing the old list.
		list=new ArrayList<MessageData>();
		messageAdapter=new MessageAdapter(list,MessageListActivity.this);
		listView.setAdapter(messageAdapter);
		HttpService.findMessageListApp(this, new ShowData<FindMessageListAppBean>() {
			
			@Override
			public void showData(FindMessageListAppBean t) {
				// State "0" is the success branch; any other state only shows the server's message
				// and leaves the list empty.
				if(t.getState().equals("0")){
					for (FindMessageListAppDataBean data : t.getData()){
						messageData=new MessageData();
						// Integer.parseInt throws NumberFormatException if the server id is not a
						// plain decimal integer, for example "12" parses but "m12" does not.
						messageData.setMessageID(Integer.parseInt(data.getMessageid()));
						// Every row gets the same local drawable, since the server data carries no
						// picture.
						messageData.setMessagePicture(R.drawable.message_head);
						messageData.setMessageTitle(data.getTitle());
						list.add(messageData);
					}
					// Called once after the whole loop rather than once per item, so the list
					// redraws a single time.
					messageAdapter.notifyDataSetChanged();
				}else{
					Toast.makeText(MessageListActivity.this, t.getMsg(),Toast.LENGTH_SHORT).show();
				}
			}
		}, new FindMessageListAppPostBean("1", YouJiaJiaDriverApp.getToken(), "2"));
	}
}
