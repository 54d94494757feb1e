package com.velnovo.beauty.util;

/**
 * Consts 参数
 * 
 */
public class GlobConsts
{

    /**
     * The only URL here with no httphead and no httpend, so it is a compile-time constant that
     * javac copies into callers. It carries none of the version, device, uid, sysver or channel
     * parameters. Its slots are category, then page; for example "abc" and "3" give
     * ...category=abc&count=10&page=3.
     */
    public final static String SNSQUESTION = "http://cosmetics.example/beauty/datav2.php?method=posts&category=%s&count=10&page=%s";

    /**
     * A compile-time constant, so classes that read it get the literal copied in when they are
     * compiled. Changing it means recompiling those classes, not only this one.
     */
    public final static String TencentAPP_ID = "YOUR_TENCENT_APP_ID";
    /**
     * Not final, so the URL constants below are not compile-time constants. Each one copies
     * whatever this holds during class initialization. A later assignment changes only code that
     * reads httphead directly, not the URLs built from it.
     */
    public static String httphead = "";
    /**
     * Begins with "&", so every URL that appends it must already contain a "?" query. The UIUtils
     * calls run once, during class initialization. If one throws, the class fails to initialize.
     * This field must stay above the URL constants: a simple-name reference to it from an earlier
     * initializer is an illegal forward reference in Java.
     */
    public static String httpend = "&ver=2.4" + "&vercode=" + UIUtils.getVersionCode() + "&device=" + UIUtils.getModel() + "&uid=" + UIUtils.getUID() + "&sysver=" + UIUtils.getVERSION() + "&channel=" + UIUtils.getChannle();

    // 网址
    public final static String RANDOW_DRAW_LOADMORE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&count=5&categoryid=%s&page=%s" + httpend;

    /**
     * The slots are postid, then page. For example, format(MY_PERSONNALSYSTEM_MESSAGE, "123", "2")
     * yields ...postid=123&page=2&ver=2.4&vercode=... with the rest of httpend after it.
     */
    public final static String MY_PERSONNALSYSTEM_MESSAGE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=post&count=5&postid=%s&page=%s" + httpend;

    /**
     * The category id 209 and count=5 are fixed in the string, so this URL takes no format
     * arguments. Paging through other categories uses RANDOW_DRAW_LOADMORE, whose slots are
     * categoryid, then page.
     */
    public final static String RANDOW_DRAW = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=category_posts&categoryid=209&count=5" + httpend;//试用活动

    /**
     * Has no %s slots, so it can be used as is without formatting. Each request asks for five
     * entries.
     */
    public final static String TEST_APPLY = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=trylist&count=5" + httpend;
    // 申请试用接口
    public final static String TEST_TRYINFO = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=tryinfo&count=5&postid=%s" + httpend;
    // 试用评论
    public final static String TESTMY = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=mytry&count=5" + httpend + "&userid=%s";
    //我的试用
    public final static String TESTREPORT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=tryreport&count=5" + httpend;
    // 试用报告
    public final static String MORETESTREPORT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=tryreport&count=5&parent_postid=%s" + httpend;
    //更多试用报告
    public final static String NEWFIND = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=authors&count=4" + httpend;
    //新发现小Q
    public final static String APPLYTRY = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=applytry&userid=%s&id=%s" + httpend;
    //申请免费试用
    public final static String AUTHOR_URL1 = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=get_author_index" + httpend;
    //作者
    public final static String NEWFINDRESULT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&categoryid=%s" + httpend;
    //作者分类结果
    public final static String MYMAKEUPINFO = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&productid=%s" + httpend;
    //【我的】里面我的彩妆
    public final static String add_URL = "http://" + httphead + "cosmetics.example/beauty/?json=user.addinfo" + httpend;
    //添加资料
    public final static String COMCONTENT_URL = "http://" + httphead + "cosmetics.example/beauty/?json=get_page" + httpend;
    //获取评论内容
    public final static String NEWMYAWARDSCOREINFO = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myscore&userid=%s&count=15" + httpend;
    //获取我的得分信息
    public final static String NEWMYSCOREUSE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myconsume&userid=%s&count=15" + httpend;
    //我的得分明细接口
    public final static String CHANGEBGIMG = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=background&userid=%s" + httpend;
    //个人主页修改封面背景图片
    public final static String CHANGENICKNAME = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=nickname&userid=%s&nickname=%s" + httpend;
    //编辑用户名
    public final static String CHANGENPEOPLEIMG = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=avatar&userid=%s" + httpend;
    //变更头像
    public final static String NEWSHOWMAKEUP = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category=show&count=10&page=%s" + httpend;
    //新秀秀上推荐信息
    public final static String FIRSTPAGE_URL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=index" + httpend;//首页
    /*
     * 签到接口 参数userid、day
     */
    public final static String SIGNINCHECKIN = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=checkin&userid=%s&day=%s" + httpend;

    /**
     * The one slot is the search term s. Values are inserted verbatim, so spaces or "&" inside the
     * term reach the query unchanged. The query string is identical to CLASSIFY_URL1.
     */
    public final static String SEARCH_URL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&s=%s" + httpend;

    /**
     * Targets chat.php rather than datav2.php and has no format slots. The room or user parameters
     * are not part of this template.
     */
    public final static String ADDGROUP_URL = "http://" + httphead + "cosmetics.example/beauty/chat.php?method=joinRoom" + httpend;

    /**
     * Also targets chat.php with method=newMessage and no slots. Any message parameters would have
     * to be added outside this template.
     */
    public final static String CHAT_URL = "http://" + httphead + "cosmetics.example/beauty/chat.php?method=newMessage" + httpend;

    //入门教程（基本功）
    public final static String RUMENURL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=get_base" + httpend;

    //反馈
    public final static String FANKUI = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=feeback&message=%s&qq=%s&mobile=%s" + httpend;

    //分享
    public final static String SHARE = "http://" + httphead + "cosmetics.example/beauty/page.php?p=%s" + httpend;
    //化妆品详情
    //DETAILLIST
    public final static String DETAILLIST = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=product&postid=%s" + httpend;
    //移出美妆盒
    public final static String CANCELDETAIL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=unbox&userid=%s&productid=%s" + httpend;

    //取消收藏
    public final static String CANCELSTORE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=user.cancelinfo&info=favorite&user_id=%s&id=%s" + httpend;

    //收藏
    public final static String ADD_STORE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=user.addinfo&info=favorite&userid=%s&postid=%s" + httpend;

    //添加关注
    public final static String ADDATTENTION = "http://" + httphead + "cosmetics.example/beauty/?json=user.addinfo&info=follow&user_id=%s&id=%s" + httpend;

    //美妆吧
    public final static String BEAUTY_BAR = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=beautybar" + httpend;
    //美妆吧二级列表
    public final static String BEAUTY_PIE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category_id=%s" + httpend;
    //问题详情
    public final static String QUESTION = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category=%s" + httpend;
    //美妆派item详情
    public final static String PIEITEMURL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=post&count=5&postid=%s" + httpend;
    // 评论页面的分割面面
    public final static String PIEITEMURL1 = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=comment&postid=%s&count=%s&page=%s" + httpend;
    // 评论页面的评论列表
    public final static String PIEITEMURL2 = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=comment&count=5&postid=%s" + httpend;
    // 美妆圈

    public final static String BEAUTYBOND = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category=%s" + httpend;
    // 美妆圈 具体

    public final static String BEAUTYBONDLIST = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&postid=%s" + httpend;
    /**
     * The paged form of BEAUTYBONDLIST, with count fixed at 10. The slots are postid, then page.
     */
    public final static String BEAUTYBONDLISTPAGE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&postid=%s&count=10&page=%s" + httpend;

    // 评论
    public final static String SNSCOMMENT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=comment&postid=%s" + httpend;
    // 发送评论
    public final static String SNSSENDCOMMENT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=submit_comment&post_id=%s&user_id=%s&content=%s&parent=%s&imgdesc=%s" + httpend;
    //我的收藏
    public final static String MYFAVORITE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myfavorite&userid=%s" + httpend;
    /**
     * The paged form of MYFAVORITE, with ten entries per page. The slots are userid, then page;
     * for example "42" and "2" give ...userid=42&count=10&page=2.
     */
    public final static String MYFAVORITEPAGE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myfavorite&userid=%s&count=10&page=%s" + httpend;

    // 作者介绍
    public final static String FIND_TAG = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=find_tag" + httpend;

    // 美妆学堂
    public final static String BEAUTY_SUBJECT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=category_posts&count=5&categoryid=196" + httpend;

    // 已关注的用户明 不封装
    public final static String FOLLOW = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=follow&userid=%s" + httpend;

    // 添加关注
    public final static String ADD_ATTENTION = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=follow&userid=%s&followid=%s" + httpend;

    // 取消关注
    public final static String CANCEL_ATTENTION = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=unfollow&userid=%s&followid=%s" + httpend;

    // 收藏彩妆
    public final static String ADD_MAKEUP_URL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=box&userid=%s&productid=%s" + httpend;

    /**
     * Asks for method=index2, while FIRSTPAGE_URL asks for method=index. Neither takes format
     * arguments.
     */
    public final static String FIRSTPAGE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=index2" + httpend;

    //我的*人主页
    public final static String PEOPLEPAGE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=mypost&userid=%s" + httpend;

    /**
     * The category name is written literally in the string, not as a slot, so no format call is
     * needed. The non-ASCII characters go into the URL exactly as stored.
     */
    public final static String DAILYGIRLFRAGMENT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category=本季潮妆" + httpend;

    // 我分享过的 下滑加载更多
    public final static String PEOPLEPAGEPage = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=mypost&userid=%s&count=10&page=%s" + httpend;

    /**
     * Uses method=favorite with userid, then postid. CANCEL_STORE takes the same two arguments in
     * the same order, which lets a caller pass one argument pair to either template.
     */
    public final static String ADDSTORE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=favorite&userid=%s&postid=%s" + httpend;

    // 我的美妆盒
    public final static String MYBOX = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=mybox&userid=%s" + httpend;
    // 我的美妆盒加载
    public final static String MYBOXPAGE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=mybox&userid=%s&page=%s" + httpend;

    // 我的粉丝
    public final static String MYFOLLOW = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myfollow&userid=%s" + httpend;
    /**
     * The paged form of MYFOLLOW, with userid, then page. It sets no count parameter, unlike most
     * paged templates here.
     */
    public final static String MYFOLLOWPage = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myfollow&userid=%s&page=%s" + httpend;
    //获取我的评论信息
    public final static String MYCOMMENT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=mycomment&userid=%s&page=%s&count=5" + httpend;

    //我的提问
    public final static String MYQUESTION = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myquestion&userid=%s&page=%s&count=5" + httpend;

    //获取我的评论更多信息
    public final static String MYCOMMENTPAGE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=mycomment&userid=%s&page=%s" + httpend;

    /**
     * The slots are userid, then page, with count fixed at 10. For example "7" and "1" give
     * ...userid=7&page=1&count=10.
     */
    public final static String SYSTEMMESSAGE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=mymessage&userid=%s&page=%s&count=10" + httpend;

    // 登陆
    public final static String LOGIN_URL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=login&user_login=%s&user_password=%s" + httpend;

    /**
     * Takes four arguments in the order userid, name, mobile, address. Free-text values are
     * inserted verbatim, so an "&" or "=" inside a name or address is read by the server as query
     * syntax.
     */
    public final static String USERADDRESS = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=userpostinfo&userid=%s&name=%s&mobile=%s&address=%s" + httpend;

    /**
     * One slot, the userid.
     */
    public final static String MY = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=my&userid=%s" + httpend;

    // 登录
    public final static String THREE_LOGIN_URL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=register&user_login=%s&nickname=%s&from=%s&avatar=%s" + httpend;

    // 找回密码
    public final static String FINDPASSWORD = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=resetpassword&user_email=?" + httpend;

    // 评论提交
    public final static String COMMENT_URL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=submit_comment" + httpend;

    //修改密码
    public final static String PASSWORD = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=password&userid=%s&password=%s&newpassword=%s" + httpend;

    // 取消收藏
    public final static String CANCEL_STORE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=unfavorite&userid=%s&postid=%s" + httpend;

    // 美妆初级
    public final static String BEAUTYPRIMER = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=get_base2" + httpend;
    // 美妆初级list
    public final static String BEAUTYPRIMERLIST = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category=%s" + httpend; //%s代表的是美妆初级里面的条目名称
    //  美妆初级list展开更多
    public final static String BEAUTYPRIMERLISTPage = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category=%s&count=10&page=%s" + httpend;
    // 季节美妆
    public final static String SEASONMAKEUP = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category=%s" + httpend;
    // 日常美妆
    public final static String DAILYMAKEUP = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category=%s" + httpend;
    // 专题
    public final static String INSPECIAL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=special" + httpend;
    // 专题 展开更多
    public final static String INSPECIALITEM = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&tag=%s" + httpend;
    // 直接找分类名称的jsonArray
    public final static String CLASSIFY_URL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&tag=%s&count=10" + httpend;
    // 首页搜索
    public final static String CLASSIFY_URL1 = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&s=%s" + httpend;
    //发布帖子
    public final static String SUBMITPOST = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=submit_post&userid=%s&content=%s&category=%s&subject=%s&imgdesc=%s&authorid=%s" + httpend;

    //小Q
    public final static String SMALLQ = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=authors" + httpend;
    //更多小Q
    public final static String MORESMALLQ = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=authors&count=10&page=%s" + httpend;
    /**
     * The same query as MORESMALLQ, minus the page parameter. It has no slots, so it is used
     * without formatting.
     */
    public final static String MORESMALLQSELECT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=authors&count=10" + httpend;

    // 加载 视频页面的第一页数据的网络请求地址
    public final static String VIDEOCOMMENT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=comment&postid=%s" + httpend;
    // 加载 视频页面的 可加载后面页数地址
    public final static String VIDEOMORECOMMENT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=comment&postid=%s&count=10&page=%s" + httpend;
    // 评论
    public final static String SUBMIT_COMMENT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=submit_comment&postid=%s&userid=%s&content=%s" + httpend;
    // 回复回复
    public final static String SUBMIT_COMMENT1 = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=submit_comment&postid=%s&userid=%s&content=%s&parent=%s&imgdesc=%s" + httpend;
    // 注册
    public final static String REGISTER = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=register&user_login=%s&user_password=%s" + httpend;

    // 玩阿姨
    public final static String PLAYDATA = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=post&postid=%s" + httpend;
    /**
     * The query is character-for-character the same as CANCELDETAIL. The slots are userid, then
     * productid.
     */
    public final static String UNBOX = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=unbox&userid=%s&productid=%s" + httpend;
    //玩阿姨主题亮相
    public final static String PRODUCTLISTVIDEO = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&productid=%s" + httpend;
    //主题亮相下拉加载更多
    public final static String PRODUCTLIST = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&productid=%s&count=10&page=%s" + httpend;

    //删除评论
    public final static String DELETECOMMENT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=deletecomment&userid=%s&commentid=%s" + httpend;
    //点赞
    public final static String LIKEIT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=likeit&postid=%s" + httpend;
    //删除饼
    public final static String DELETEPIE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=deletepost&postid=%s&userid=%s" + httpend;
    //删除评论
    public final static String DECOMMENT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=deletecomment&commentid=%s&userid=%s" + httpend;

    //肤质测试
    public final static String SKINTEST = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=skinlist" + httpend;

    /**
     * The slots are userid, then key. This is the first page; SKINTESTRESULTPAge adds a page
     * parameter.
     */
    public final static String SKINTESTRESULT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myskin&userid=%s&key=%s" + httpend;
    /**
     * Keeps the same userid and key order as SKINTESTRESULT and adds page as the third argument.
     * For example "5", "k1" and "2" give ...userid=5&key=k1&page=2.
     */
    public final static String SKINTESTRESULTPAge = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myskin&userid=%s&key=%s&page=%s" + httpend;
    /**
     * The slots are userid, then desc. The description text is inserted without encoding.
     */
    public final static String INFORMATION = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=userdesc&userid=%s&desc=%s" + httpend;

    /**
     * 首页搜索下的索引
     */
    public final static String FIRSTPAGESEARCH = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=search_keyword" + httpend;

    /**
     * Uses method=myupdate with a single userid slot.
     */
    public final static String MYPEOPLEPAGEDYNAMIC = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myupdate&userid=%s" + httpend;

    /**
     * Has exactly the same string as PEOPLEPAGE, both method=mypost&userid=%s. Either constant
     * yields the same request for the same userid.
     */
    public final static String MYNORMORPEOPLEPAGEDYNAMIC = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=mypost&userid=%s" + httpend;

    /**
     * One slot, the userid, for method=myprogram.
     */
    public final static String PEOPLEPAGEPROGRAM = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=myprogram&userid=%s" + httpend;

    /**
     * Extends PLAYDATA's query with a second slot. The arguments are postid, then userid.
     */
    public final static String NEWPLAYALL = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=post&postid=%s&userid=%s" + httpend;

    /**
     * The same comment query as SNSCOMMENT and VIDEOCOMMENT, plus a userid slot. The arguments are
     * postid, then userid.
     */
    public final static String NEWPLAYALLCOMMENT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=comment&postid=%s&userid=%s" + httpend;
    //pieShare
    public final static String SHARECOUNT = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=shareit&postid=%s&userid=%s" + httpend;

    /**
     * The category name and count=10 are literal in the string. Only the userid is formatted in.
     */
    public final static String NEWBEAUTYPIE = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category=美圈&count=10&userid=%s" + httpend;

    /**
     * The category is written literally and count is fixed at 10, so this template has no slots.
     */
    public final static String NEWQUESTION = "http://" + httphead + "cosmetics.example/beauty/datav2.php?method=posts&category=问答区&count=10" + httpend;
}
