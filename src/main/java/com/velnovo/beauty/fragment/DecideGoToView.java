package com.velnovo.beauty.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velnovo.beauty.bean.WebBean;
import com.velnovo.beauty.ui.GoToWeb;
import com.velnovo.beauty.ui.NewFindResultActivity;
import com.velnovo.beauty.ui.NewPlayAllActivity;
import com.velnovo.beauty.ui.NewSnsItemContentActivity;
import com.velnovo.beauty.ui.PeoplePageAuthor;
import com.velnovo.beauty.ui.PeoplePageMy;
import com.velnovo.beauty.ui.PersonalMessage;
import com.velnovo.beauty.ui.WebActivity;
import com.velnovo.beauty.util.UIUtils;

/**
 * Maps a content-type string from list data to the screen that shows it, builds an Intent with
 * that screen's extras and starts it. The first gotoView either hands a web item to GoToWeb or
 * starts an intent the caller already built. The other three methods pick the target themselves
 * through case-insensitive string matches, and any unmatched type falls through to the video
 * player, which parses the id string as an integer. gotoView and gotoViewTwo start the activity
 * through UIUtils with a transition from an Activity, while gotoViewThree takes any Context and
 * calls startActivity directly.
 */
public class DecideGoToView {
	
	/**
	 * Does nothing when the activity is null. Only a non-empty content equal to web, ignoring
	 * case, goes to GoToWeb with the bean. Any other value, including null, starts the supplied
	 * intent unchanged, so the caller must already have set its target and extras.
	 */
	public static void gotoView(Activity getActivity,Intent intent,String content,WebBean webBean) {
		if (getActivity != null) {
			if (!TextUtils.isEmpty(content) && content.equalsIgnoreCase("web")) {
					GoToWeb.goWeb(getActivity,webBean);
			} else {
				UIUtils.startActivityNextAnim(intent, getActivity);
			}
		}
	}
	
	/**
	 * content selects the screen, param is the id or author value, and showDec is the title.
	 * Putting the constant first in each equalsIgnoreCase sends a null content to the final else
	 * instead of throwing.
	 */
	public static void gotoView(Activity getActivity, String content,
			String param, String showDec) {
		Intent intent = null;
		if ("video".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewPlayAllActivity.class);
			Bundle bundle = new Bundle();
			// parseInt throws NumberFormatException for a null or non-numeric param such as "12a",
			// so video ids must be plain decimal strings like "12".
			bundle.putInt("id", Integer.parseInt(param));
			bundle.putString("title",showDec);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if ("mq".equalsIgnoreCase(content)) {

			// mq, show and ht all open the same community content screen with pieName and pieId;
			// ht only puts the two keys in the other order, which gives the same extras.
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", showDec);
			bundle.putString("pieId", param);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if ("show".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", showDec);
			bundle.putString("pieId", param);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if ("ht".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieId", param);
			bundle.putString("pieName", showDec);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if ("wd".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			// The question-and-answer type ignores showDec and always labels the screen with this
			// fixed name.
			bundle.putString("pieName", "问答区");
			bundle.putString("pieId", param);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if ("user".equalsIgnoreCase(content)|| "user1".equalsIgnoreCase(content)) {
			// user1 opens the author page and plain user opens the user's own page; both pass
			// param as authorObj.
			if("user1".equalsIgnoreCase(content)){
				intent = new Intent(getActivity, PeoplePageAuthor.class);
				Bundle bundle = new Bundle();
				bundle.putString("authorObj", param);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}else{
				// user
				intent = new Intent(getActivity, PeoplePageMy.class);
				Bundle bundle = new Bundle();
				bundle.putString("authorObj", param);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		} else if ("web".equalsIgnoreCase(content)) {
			// The content extra here is the literal type string "web", not a page address, and
			// unlike most branches no NEW_TASK flag is added.
			intent = new Intent(getActivity, WebActivity.class);
			intent.putExtra("title", showDec);
			intent.putExtra("content", content);

		}else if("privatemessage".equalsIgnoreCase(content)){
			//私信
			intent = new Intent(getActivity, PersonalMessage.class);
			// The private-message screen receives param as pageid and, like the web branch, gets
			// no NEW_TASK flag.
			intent.putExtra("pageid", param);

		}else {
			// Unknown types are treated as video and go through the same integer parse; for
			// example, content "zt" is not matched in this method and ends here, parsing its id.
			intent = new Intent(getActivity, NewPlayAllActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("id", Integer.parseInt(param));
			bundle.putString("title",showDec);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// Unlike the first overload, this method does not check the activity for null.
		UIUtils.startActivityNextAnim(intent, getActivity);
	}
	
	/**
	 * Same dispatch as gotoView, but idletStr is the id, idletDec the title and showIntro the web
	 * page content. It adds zt and the two trial types and drops ht and privatemessage, so an ht
	 * value here lands in the video fallback and parses its id.
	 */
	public static void gotoViewTwo(Activity getActivity, String content,String idletStr,String idletDec,String showIntro) {
		Intent intent = null;
		if ("mq".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", idletDec);
			bundle.putString("pieId", idletStr);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if ("show".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", idletDec);
			bundle.putString("pieId", idletStr);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if ("wd".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", "问答区");
			bundle.putString("pieId", idletStr);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if ("user".equalsIgnoreCase(content) || "user1".equalsIgnoreCase(content)) {
			if("user1".equalsIgnoreCase(content)){
				intent = new Intent(getActivity, PeoplePageAuthor.class);
				Bundle bundle = new Bundle();
				bundle.putString("authorObj", idletStr);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}else{
				// user
				intent = new Intent(getActivity, PeoplePageMy.class);
				Bundle bundle = new Bundle();
				bundle.putString("authorObj", idletStr);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		} else if ("web".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, WebActivity.class);
			ComponentName comp = getActivity.getComponentName();
			String classname = comp.getClassName();
			Bundle bundle = new Bundle();
			intent.putExtra("title", idletDec);
			intent.putExtra("content", showIntro);

		}else if("zt".equalsIgnoreCase(content)){
			//专题
			intent = new Intent(getActivity, NewFindResultActivity.class);
			// The topic screen gets the id as a string extra without parsing, so a non-numeric id
			// does not throw here.
			intent.putExtra("category", idletDec);
			intent.putExtra("id", idletStr);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


		}  else if ("video".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewPlayAllActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("id", Integer.parseInt(idletStr));
			bundle.putString("title",idletDec);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if("试用报告".equalsIgnoreCase(content)){
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName",idletDec);
			bundle.putString("pieId", idletStr);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}else if("试用产品".equalsIgnoreCase(content)){
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", idletDec);
			bundle.putString("pieId", idletStr);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}else {
			intent = new Intent(getActivity, NewPlayAllActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("id", Integer.parseInt(idletStr));
			bundle.putString("title",idletDec);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		UIUtils.startActivityNextAnim(intent, getActivity);
	}

	/**
	 * Variant for callers that hold only a Context: it starts the intent directly, with no
	 * transition animation. Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a
	 * non-Activity context, and every branch here sets it, web included.
	 */
	public static void gotoViewThree(Context getActivity, String content,String idletStr,String idletDec,String showIntro) {
		Intent intent = null;

		if ("mq".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", idletDec);
			bundle.putString("pieId", idletStr);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if ("show".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", idletDec);
			bundle.putString("pieId", idletStr);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if ("wd".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", "问答区");
			bundle.putString("pieId", idletStr);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if("试用产品".equalsIgnoreCase(content)){
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", idletDec);
			bundle.putString("pieId", idletStr);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}else if ("user".equalsIgnoreCase(content)|| "user1".equalsIgnoreCase(content)) {
			if("user1".equalsIgnoreCase(content)){
				intent = new Intent(getActivity, PeoplePageAuthor.class);
				Bundle bundle = new Bundle();
				bundle.putString("authorObj", idletStr);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}else{
				// user
				intent = new Intent(getActivity, PeoplePageMy.class);
				Bundle bundle = new Bundle();
				bundle.putString("authorObj", idletStr);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		} else if ("web".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, WebActivity.class);
			intent.putExtra("title", idletDec);
			intent.putExtra("content", showIntro);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}else if("zt".equalsIgnoreCase(content)){
			//专题
			intent = new Intent(getActivity, NewFindResultActivity.class);
			Bundle bundle = new Bundle();
			intent.putExtra("category", idletDec);
			intent.putExtra("id", idletStr);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		} else if ("video".equalsIgnoreCase(content)) {
			intent = new Intent(getActivity, NewPlayAllActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("id", Integer.parseInt(idletStr));
			bundle.putString("title",idletDec);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if("试用报告".equalsIgnoreCase(content)){
			intent = new Intent(getActivity, NewSnsItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("pieName", idletDec);
			bundle.putString("pieId", idletStr);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}else {
			intent = new Intent(getActivity, NewPlayAllActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("id", Integer.parseInt(idletStr));
			bundle.putString("title",idletDec);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// Every branch assigns intent, so it is never null at this call.
		getActivity.startActivity(intent);
	}
}
