/*
 * Collects shared int codes and String keys in one interface; the fields are implicitly public
 * static final, so every class that refers to them reads the same values. Some int codes repeat
 * across groups (1, 2 and 3 each appear twice), so a code alone does not tell which group it
 * belongs to.
 */
package com.velnovo.beauty.util;

/*
 * description: 保存地址
 */
public interface SaveAddress {
	int WIFI = 0;
	int NotNETWORK = -1;
	int ALLNEWWORK = 1;
	int MOVENETWORK = 3;
	String TIME = "TIME";
	String STATE = "state";
	int CHECKSTATES = 1;
	int CHANGEREPORTSTATES = 2;
	int SENDREPORTSTATES = 3;
	int OVER = 4;
	int CLOSEALL = 2;
	String SYSTEMMESSAGE = "SYSTEMMESSAGE";
	String TESTREPORT = "TESTREPORT";
	String TESTINFO = "TESTINFO";
	String TESTAPPLY = "TESTAPPLY";
	String TESTMY = "TESTMY";
	int TESTOVERBUTNOREPORT = 5;
	String MYCOMMENT = "MYCOMMENT";
	String MYQUESTION = "MYQUESTION";
	String NEWWORK = "NEWWORK";
	String NEWPLAYALL = "NEWPLAYALL";
	String NEWFIND = "NEWFIND";
	String RANDOMDRAW = "RANDOMDRAW";
	String NEWSHOWMAKEUPFRAGMENT = "NEWSHOWMAKEUPFRAGMENT";
	String MOREREPORT = "MOREREPORT";
	String MORESMALLQ = "MORESMALLQ";
	String TESTOVER = "TESTOVER";
	String BEAUTYSUBJECT = "BEAUTYSUBJECT";
	String BEAUTYTOPIC = "BEAUTYTOPIC";
	String BEAUTYPIE = "BEAUTYPIE";
	// 我的奖励（得分记录）
	String NEWMYAWARDSCOREINFOFRAGMENT = "NewMyAwardScoreInfoFragment";
	String NEWMYAWARDUSEINFOFRAGMENT = "NEWMYAWARDUSEINFOFRAGMENT";
	String PERSON_MESSAGE = "PERSON_MESSAGE";
	String QUESTION = "NEWQUESTION";
	String SEARCHADDRESS = "SEARCHADDRESS";
	String FIRSTPAGE = "FIRSTPAGE";
	String SNSITEMCONTENTACTIVITY = "SNSITEMCONTENTACTIVITY";
	String PEOPLEPAGEAUTHOEDYNAMIC = "PEOPLEPAGEAUTHOEDYNAMIC";//用户个性动态
	String PEOPLEPAGEAUTHOEVIDEO = "PEOPLEPAGEAUTHOEVIDEO";//用户个性视屏
	String MYPEOPELPAGE = "MYPEOPELPAGE";//我的个人主页
	String FREHRESH = "FREHRESH";//刷新
	
	/**
	 * Computed from UIUtils.getVersionCode() once, when the interface is first initialised, so the
	 * path stays fixed while the process runs and differs between builds with different version
	 * codes.
	 */
	String SAVAADDRESSALL = "/.Imageloader/json" + UIUtils.getVersionCode() + "/";
}
