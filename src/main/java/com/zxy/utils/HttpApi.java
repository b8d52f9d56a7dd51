/*
 * Collects the server base address and the endpoint paths the app calls, plus builder methods for
 * addresses that embed an id or query values. The constants are bare paths without a host, and
 * only the static methods prepend SERVER themselves. Some paths begin with a slash and others do
 * not, while SERVER already ends with one, so any code that joins them sees both forms.
 */
package com.zxy.utils;

/**
 * Only static members, so nothing here needs an instance.
 */
public class HttpApi {
	
	/**
	 * Ends with a slash, which each builder method relies on when it appends a path that has no
	 * leading slash.
	 */
	public static final String SERVER="http://server.example/";
	/**
	 * This group starts with a slash, unlike most of the paths further down.
	 */
	public static final String REGISTER="/api/regist";//注册
	public static final String LOGIN="/api/login";//登陆
	public static final String REGISTER_YANZHENG="/api/sendsms_for_regist";//注册验证
	public static final String FORGET_YANZHENG="/api/sendsms_for_forget_password";//忘记密码验证
	/**
	 * Holds the same path as FORGET_YANZHENG, so either name reaches the same endpoint.
	 */
	public static final String WANGJIMIMA_YANZEHNG="/api/sendsms_for_forget_password";//忘记密码验证
	public static final String FORGET_SUBMIT="/api/reset_password";//修改密码提交
	public static final String LOGINOUT="/api/logout";//登出
	
	/**
	 * No leading slash here, while UPDATE_POWER on the next line has one; each path is kept
	 * exactly as the server route is written.
	 */
	public static final String POWER="api/user/get_user_Record";//获取用户权限状态
	public static final String UPDATE_POWER="/api/user/check_record";//是否可执行某项操作
	public static final String PERSONOTHER="api/user/get_user_info";// 获取他人资料
	public static final String USER="api/user/get_user_detail";//获取自己的资料
	public static final String UPDATA_CITY="/api/user/change_countryName";// 修改所在地区
	public static final String UPDATA_NAME="/api/user/change_real_name";// 修改名字
	public static final String UPDATA_YEAR="/api/user/change_year";// 修改年份
	public static final String UPDATA_SHENGAO="/api/user/change_height";// 修改身高
	public static final String UPDATA_WEIGHT="/api/user/change_weight";// 修改体重
	public static final String YEAR_LIST="api/user/all_year";//年份列表
	public static final String SHENGAO="api/user/all_height";//身高列表
	public static final String WEIGHT="api/user/all_weight";//体重列表
	public static final String UPDATE_TOUXIANG="/api/user/change_head_img";// 上传更换头像	
	public static final String SELECT_COUNTRY="api/all_ctry";//下载国家城市信息
	public static final String UPDATA_PASSWORD="/api/user/change_password";// 修改密码
	public static final String ORDER="api/order/user_order";//订单
	public static final String ORDER_COMMENT="api/foot/to_foot_user_comment";//订单评论
	/**
	 * Example: TRUE_ORDER("42") gives SERVER followed by api/order/42/order_rece; the id is
	 * inserted as given, with no checking or encoding.
	 */
	public static String TRUE_ORDER(String orderId){//确认收货
		return SERVER+"api/order/"+orderId+"/order_rece";
	}
	/**
	 * The id sits between the order segment and the fixed ALIPAY suffix.
	 */
	public static String PAY(String houseid){//支付
		return SERVER+"api/order/"+houseid+"/alipay_pay/ALIPAY";
	}
	/**
	 * Same shape as PAY, but with the wxpay segment and the WX suffix.
	 */
	public static String WEIXIN_PAY(String houseid){//微信支付
		return SERVER+"api/order/"+houseid+"/wxpay/WX";
	}
	public static final String FIT_RECORD="api/user/my_foot_game_state";//感觉状态
	public static final String SEARCH_FRIEND="api/user/check_user_name";//搜索好友
	public static final String ADDRESS="api/sea/to_foot_areas";//活动场地
	public static final String CITY="api/sea/to_foot_city";//所在城市
	public static final String TYPE_ADDRESS="api/sea/to_foot_type";//场地类型
	public static final String PEMPETITION="api/foot/foot_Index";//约赛
	public static final String PEMPETITION_ITEM="api/foot/get_foot_detail";//约赛详情
	public static final String BUTTON="api/lea/click_league";//点击按钮跳转
	public static final String TIME="api/sTime/check_weeks";//星期一二三排序
	public static final String JIARU="api/foot/getInto";//我要加入
	public static final String CONFIM="api/foot/comfir_foot_ball";//确定
	public static final String EXIT="/api/foot/out_game";//退出
	public static final String ZHANWEI="api/foot/friends_Occp";//占位
	/**
	 * Commit and LIUJUHUA point into the foot module, while CommitALL and LIUJUHUA_LEAGUE below
	 * are their counterparts under lea.
	 */
	public static final String Commit="api/foot/all_game_board";//留言板点击之后
	public static final String LIUJUHUA="api/foot/into_board";//留言板
	public static final String LIUJUHUA_LEAGUE="api/lea/add_league_board";//留言板
	public static final String CommitALL="api/lea/all_league_board";//留言板点击之后
	public static final String BAOMING="api/lea/build_league_Team";//报名
	public static final String ALlRECORD_ITEM="api/lea/team_league_record_detail";//报名Item
	public static final String ALlRECORD="api/lea/team_league_record_list";//报名Item
	public static final String DIANPING="api/lea/to_com_user";//发起评论
	public static final String APPLY_LIST="api/friend/all_apply";//好友申请列表
	public static final String APPLY="api/lea/apply_handle_agree";//赛程申请处理
	public static final String UPDATA_BALL="api/lea/update_league_Team";//修改球队
	/**
	 * This search path lives under cnum rather than lea, even though the other team endpoints use
	 * lea.
	 */
	public static final String SEARCH_BALL="api/cnum/to_Game_Detail";//球队搜索
	
	public static final String LABER="api/tagtest/to_tag_list";//所有标签
	public static final String FRINED_LABER="api/friend/u_tag_name_list";//带标签的好友列表
	public static final String LABER_FRIEND="api/friend/add_tag";//为好友添加标签
	public static final String ADD_FRIEND="api/friend/add_friend";//加好友
	public static final String DELETE_FRIEND="api/friend/del_friend_by_info";//删除好友
	public static final String LABER_DELETE="api/friend/del_tag";//删除标签
	public static final String LABER_HOMEPAGE="api/user/person_career";//主页标签
	public static final String SELECT_FRIEND="api/friend/all_friend_abc";//好友选择->排序
	
	public static final String SYSTEM_LIST="api/notice/all_notice";//系统消息
	
	public static final String SUGGEST="api/msg/info_msg";//意见反馈
	public static final String REGISTER_XIEYI="api/common/help/regist_protocol";//注册协议
	
	/**
	 * Returns version data; VersionUpdata, with its download URL and numeric version, is the
	 * matching holder type.
	 */
	public static final String VERSION="api/vers/t_version";//获取版本信息
	
	public static final String RECOMMEND="api/lea/to_league_list";//推荐球队
	public static final String RECOMMEND_ITEM="api/lea/get_lea_Details";//推荐球队Item
	public static final String ABSTRACT="api/common/help/brief_leggue";//球队简介
	public static final String HEZUO="api/common/help/recommend_rule";//推荐规则
	public static final String GEREN_BAGN="api/lea/league_users";//个人榜单
	public static final String QIUDUI_BANG="api/lea/league_tables";//球队排名
	public static final String GUIZE="api/common/help/competition_rules";//比赛规则
	public static final String LEAGUE_RECORD="api/lea/league_full_record";//历史赛程与即将赛程
	public static final String OUT_LEAGUE="api/lea/out_League";//红牌退出球队	
	public static final String SHOW_BALL="api/lea/get_league_do";//显示球队申请加入
	public static final String KO_BALL="api/lea/sata_League";//磋商
	public static final String JIARUBALL="api/lea/apply_league";//申请球队加入
	public static final String ORDER_COMMENT_LIST="api/foot/foot_com_user";//得到评论	
	public static final String ZUIJINSAISHI="api/rela/to_league_relea";//最近赛事
	public static final String ZUIJINSAISHI_APPLY="api/rela/getInto";//最近赛事加入
	
	/**
	 * The query builders append the argument right after '=' unchanged, so characters such as & or
	 * spaces in a value land in the URL as they are.
	 */
	public static String ZhuWangTu(String userId){//注册二维码id
		return SERVER+"rec/cord?userId="+userId;
	}
	
	public static String SHARE_CAREER(String id){//二维码个人资料
		return SERVER+"rec/fenx3?userId="+id;
	}
	
	public static String SHARE_LEAGUE(String id){//二维码球队分享
		return SERVER+"rec/fenx2?leagueId="+id;
	}
	
	/**
	 * Builds two query values; for example, SHARE_FRIEND("3","7") ends in
	 * rec/fenx1?number=3&userId=7.
	 */
	public static String SHARE_FRIEND(String reson,String id){//转发二维码
		return SERVER+"rec/fenx1?number="+reson+"&userId="+id;
	}
}
