/*
 * Holds the integer ids that the data-binding layer uses to name each binding variable. Generated
 * binding code reads these fields, as do calls that set a variable or notify that it changed. Ids
 * count up from 0, one for each distinct name, with the names sorted by character code.
 */
package com.velnovo.beauty.ui;

/**
 * Generated ids for the data-binding variables.
 */
public class BR {
  /**
   * Passing _all, which is 0 and sorts first, signals that every bound property changed, not just
   * one.
   */
  public static final int _all = 0;

  /**
   * Each field is a compile-time constant, so its number is inlined into the code that reads it. A
   * change to the table only reaches callers that are rebuilt.
   */
  public static final int aceRankingViewModel = 1;

  public static final int activeUser = 2;

  public static final int addAddressViewModel = 3;

  public static final int address = 4;

  public static final int addressViewModel = 5;

  public static final int answer = 6;

  public static final int applicationDetail = 7;

  public static final int applicationDetailViewModel = 8;

  public static final int applicationVM = 9;

  public static final int askAnswerAdapter = 10;

  public static final int askAnswerViewModel = 11;

  public static final int authorHolder = 12;

  public static final int beautyBarViewModel = 13;

  public static final int beautyInModel = 14;

  public static final int beautyQSunSingsFrag = 15;

  public static final int bestMakeupVM = 16;

  public static final int chosenAddressVM = 17;

  public static final int collectViewModel = 18;

  public static final int comment = 19;

  public static final int commentActivity = 20;

  public static final int commentVM = 21;

  public static final int controllerVM = 22;

  public static final int dynamicModel = 23;

  public static final int findFragViewModel = 24;

  public static final int fragFindListViewModel = 25;

  public static final int good = 26;

  public static final int headerVM = 27;

  public static final int helpViewModel = 28;

  public static final int homeAdapter = 29;

  public static final int homeFocusViewModel = 30;

  public static final int homeHotVM = 31;

  public static final int imageItem = 32;

  public static final int integralOrderVM = 33;

  public static final int isShow = 34;

  public static final int loading = 35;

  public static final int loginViewModel = 36;

  public static final int lookAroundModel = 37;

  public static final int makeupVideoVM = 38;

  public static final int makeupViewModel = 39;

  /**
   * The ids 40 and 42 belong to two different names, so a binding must use the exact spelling its
   * layout declares.
   */
  public static final int maseterViewModel = 40;

  public static final int masterList = 41;

  public static final int masterViewModel = 42;

  public static final int mbarVM = 43;

  public static final int message = 44;

  public static final int moreReportModel = 45;

  public static final int newPost = 46;

  public static final int newPostViewModel = 47;

  public static final int order = 48;

  public static final int orderDetail = 49;

  public static final int orders = 50;

  public static final int ordersViewModel = 51;

  public static final int payVM = 52;

  public static final int personalHomeViewModel = 53;

  public static final int point = 54;

  public static final int pointsVM = 55;

  public static final int post = 56;

  public static final int postDetailVM = 57;

  public static final int postDetailViewModel = 58;

  /**
   * postdetailVM differs from postDetailVM only in letter case, yet it has its own id, 59 against
   * 57. Lowercase d sorts after uppercase D, which places it after postDetailViewModel at 58.
   */
  public static final int postdetailVM = 59;

  public static final int product = 60;

  public static final int randomDrawModel = 61;

  public static final int ranking = 62;

  public static final int rankingViewModel = 63;

  public static final int searchResultModel = 64;

  public static final int section = 65;

  public static final int share = 66;

  public static final int skinTest = 67;

  public static final int skinTestVM = 68;

  public static final int tag = 69;

  public static final int tracking = 70;

  public static final int trial = 71;

  public static final int trialListViewModel = 72;

  public static final int trialMyModel = 73;

  public static final int trialMyVM = 74;

  public static final int trialOrderVM = 75;

  public static final int trialReportModel = 76;

  /**
   * uiutils sorts before user because i comes before s, which gives it 77 and user 78.
   */
  public static final int uiutils = 77;

  public static final int user = 78;

  public static final int userCollectVM = 79;

  public static final int userFollowsVM = 80;

  public static final int userNewsVM = 81;

  public static final int userOrdersViewModel = 82;

  public static final int userProfileViewModel = 83;

  public static final int userViewModel = 84;

  public static final int userWalletVM = 85;

  public static final int videoModel = 86;

  public static final int videoPlayVM = 87;

  public static final int videoStepBean = 88;

  public static final int view = 89;

  public static final int wallet = 90;

  public static final int walletDetailVM = 91;

  public static final int webVM = 92;

  /**
   * withdraw is last at 93, so the table holds 94 ids counting _all.
   */
  public static final int withdraw = 93;
}
