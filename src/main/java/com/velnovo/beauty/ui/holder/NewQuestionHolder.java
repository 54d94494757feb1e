/*
 * Fills a question-answer list item from a Comments1: the formatted date, the answering author's
 * nickname, a prefix line, and the full answer with the nickname prefix added in front.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

public class NewQuestionHolder extends BaseHolder<Comments1> {
	private TextView tv_questime;
	private TextView tv_tearch_name;
	private TextView tv_tearch_answer;
	private TextView tv_add_content;
	private String nickname;
	private String content;
	private String date;
	private Activity activity;

	public NewQuestionHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		View view = View.inflate(UIUtils.getContext(),
				R.layout.fragement_myquestion_item, null);
		tv_questime = (TextView) view.findViewById(R.id.tv_questime);
		tv_tearch_name = (TextView) view.findViewById(R.id.tv_tearch_name);
		tv_tearch_answer = (TextView) view.findViewById(R.id.tv_tearch_answer);
		tv_add_content = (TextView) view.findViewById(R.id.tv_add_content);
		return view;
	}

	@Override
	protected void refreshUI(Comments1 data) {
		this.nickname = data.author.nickname;
		this.content = data.content;
		// Example: nickname "A" and content "Yes" give "A: 回答了您的问题: Yes".
		content = nickname + ": 回答了您的问题: " + content;
		this.date = data.date;
		// The raw date string is converted for display by TimeFormat.getStandardDate.
		tv_questime.setText(TimeFormat.getStandardDate(date));
		// This view shows only the prefix, while tv_tearch_answer receives the prefix plus the
		// answer.
		tv_add_content.setText(nickname + ": 回答了您的问题: ");
		tv_tearch_name.setText(nickname);
		tv_tearch_answer.setText(content);
		tv_tearch_name.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
			}
		});
	}

}
