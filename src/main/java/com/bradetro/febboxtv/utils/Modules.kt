/*
 * Groups compile-time String constants whose values are lowercase snake_case identifiers. The
 * object has no state or methods, and const val lets callers inline each value where it is used.
 */
package com.bradetro.febboxtv.utils

object Modules {

    /**
     * The value has a _v2 suffix that the name lacks, so a search by value will not find the name.
     */
    const val LOGIN: String = "user_login_v2"

    const val REG: String = "user_reg"

    //扫码
    const val QRCODE_CREATE: String = "qrcode_create"

    //个人中心
    const val USER_INFO: String = "user_info"
    //最近使用
    const val RECENT_FILE: String = "user_recent_file_v4"
    const val PROFILE_EDIT: String = "profile_edit"
    //使用记录
    const val USER_AMOUNT_LOG: String = "user_amount_log"
    //查询帐号名
    const val GET_USERNAME: String = "user_get_username"
    //已绑定设备
    const val BIND_DEVICE: String = "device"
    //已绑定设备列表
    const val DEVICE_LIST: String = "device_list"
    //退出设备
    const val DEVICE_QUIT: String = "device_quit"
    const val USER_RENEW_CHECK: String = "user_renew_check"
    /**
     * This constant holds the same string as UPLOAD_AVATAR, so code comparing values cannot tell
     * the two apart.
     */
    const val USER_UPDATE_AVATAR: String = "user_update_avatar"
    //修改头像
    const val UPLOAD_AVATAR: String = "user_update_avatar"


    /**
     * The value puts vip last (package_list_vip), unlike the name's order.
     */
    const val VIP_PACKAGE_LIST: String = "package_list_vip"

    //家庭
    const val FAMILY_QUIT: String = "family_quit"
    const val FAMILY_INVITE: String = "family_invite"
    const val FAMILY_INVITE_ACCEPT: String = "family_invite_accept"
    const val FAMILY_USER_DELETE: String = "family_user_delete"
    const val FAMILY_USER_LIST: String = "family_user_list"

    //下载文件url
    const val FILE_DOWNLOAD_URL: String = "file_download_v3"
    //播放列表
    const val FILE_AUDIO_LIST: String = "file_audio_list"
    const val FILE_VIDEO_LIST: String = "file_video_list"
    const val FILE_IMG_LIST: String = "file_img_list"

    //首页文件列表
    const val FILE_LIST: String = "file_list"

    const val FILE_PARENT_LIST: String = "file_parent_list"

    //收藏列表
    const val FILE_COLLECT_LIST: String = "file_collect_list_v2"
    //评论
    const val FILE_REVIEW_LIST: String = "file_comment_list"
    /**
     * SEND_REVIEW and FILE_REVIEW_LIST use the word comment in their values, not review.
     */
    const val SEND_REVIEW: String = "file_comment"

    //支付页面信息
    const val PAY_PAGE_INFO: String = "pay_page"
    const val PAY_PAGE_QUERY: String = "pay_page_query"

    //支付时长套餐
    const val PACKAGE_LIST_CHARGE: String = "package_list_charge"
    //支付空间套餐
    const val PACKAGE_LIST_SPACE: String = "package_list_space"

    const val USER_CURRENT_PLAN: String = "user_current_plan"
    //分享文件列表
    const val MINE_SHARE_FILE: String = "user_share_list"
    //已分享文件列表
    const val SHARED_FILE_LIST: String = "user_share_file_list"
    //取消分享
    const val UN_SHARED: String = "user_share_file_delete"
    //历史分享成员列表
    const val LAST_SHARE_USERS: String = "last_share_user_list"
    //分享给指定成员
    const val SHARE_FILE_INVITE: String = "user_share_invite"
    //文件成员列表
    const val SHARE_FILE_MEMBERS: String = "user_file_receive_list"
    //移除文件指定成员
    const val REMOVE_SHARE_MEMBER: String = "user_file_receive_delete"
    //修改指定成员权限
    const val CHANGE_MEMBER_PERMISSION: String = "user_file_receive_update"
    //收到的文件列表列表
    const val RECEIVED_SHARE_FILE: String = "user_receive_file_list"
    //主人更改文件列表
    const val SHARE_FILE_MAKE_OWNER: String = "user_share_file_transfer"
    //移动到主文件夹
    const val MOVE_SHARE_FILE_TO_SELF: String = "file_move_to_self"
    //复制到主文件夹
    const val COPY_SHARE_FILE: String = "file_copy_to_self"
    //移动文件
    const val MOVE_FILE: String = "file_move"
    //退出子文件
    const val REMOVE_SUB_FILE: String = "user_receive_exit"
    //设置文件权限
    const val SETTING_FILE_PERMISSION: String = "user_file_invite_update"
    //未分享文件接收
    const val RECEIVE_SHARED_FILE: String = "user_share_invite_receive"
    //分享文件通知更新记录
    const val SHARE_FILE_UPDATE: String = "share_activity_list"
    //未读通知
    const val SHARE_FILE_NOTICE: String = "user_activity_list"
    //文件通知列表
    const val SHARE_FILE_NOTICES: String = "file_activity_list"
    //未读通知
    const val NOTICE_COUNT: String = "user_activity_unread_count"
    //读通知
    const val READ_NOTICE: String = "user_activity_read"
    //分享外链
    const val SHARED_LINKS: String = "file_share_list"
    //删除所有分享外链
    const val DELETE_ALL_LINK: String = "user_share_link_delete_by_fid"
    //删除指定外链
    const val DELETE_SHARE_LINK: String = "user_share_link_delete"
    //创建文件夹
    const val CREATE_DIR: String = "create_dir"
    //文件收藏
    const val COLLECT_FILE: String = "file_collect_v2"
    //取消收藏
    const val CANCEL_COLLECT_FILE: String = "file_collect_cancel_v2"
    //文件重命名
    const val RENAME_FILE: String = "file_rename"
    //搜索历史
    const val SEARCH_HISTORY: String = "user_search_history_list"
    //删除历史
    const val DELETE_SEARCH_HISTORY: String = "user_search_history_delete"
    //搜索
    const val SEARCH_FILE: String = "file_search_v2"
    //删文件
    const val DELETE_FILE: String = "file_delete_v2"
    //彻底删文件
    const val FILE_DELETE_ACTUALLY: String = "file_delete_actually"
    //回收站
    const val FILE_RECYCLE_BIN: String = "file_recycle_bin"
    //文件恢复
    const val FILE_RECOVERY: String = "file_recovery"
    //上传新文件
    const val ADD_FILE: String = "file_add"
    //复制文件
    const val COPY_FILE: String = "file_copy"
    //复制文件到分享区
    const val COPY_FILE_TO_SHARE: String = "file_copy_to_sub"
    //移动到分享区
    const val MOVE_FILE_TO_SHARE: String = "file_move_to_sub"
    //分享文件移到分享文件夹
    const val MOVE_SHARE_FILE_TO_SHARE: String = "file_move_sub_to_sub"
    //分享文件复制到分享文件夹
    const val COPY_SHARE_FILE_TO_SHARE: String = "file_copy_sub_to_sub"
    //分享文件复制到其他分享文件夹
    const val COPY_INTERNAL_SHARE_FILE_TO_OTHER_SHARE: String = "file_copy_sub_to_other_sub"

    /**
     * This is one of several values sharing the file_share prefix, alongside SHARED_LINKS,
     * SHARE_LINK and SAVE_FILES.
     */
    const val FILE_SHARE_QUERY: String = "file_share_query"

    /**
     * The three GOOGLE_ constants differ only in their order and sub_order segments and their
     * verify or query suffixes.
     */
    const val GOOGLE_ORDER_VERIFY: String = "google_order_verify"
    const val GOOGLE_SUB_ORDER_QUERY: String = "google_sub_order_query"
    const val GOOGLE_SUB_ORDER_VERIFY: String = "google_sub_order_verify"
    const val BUY_SPACE_AMOUNT: String = "buy_space_amount"

    /**
     * The value is the shortest of the file_share strings, so a prefix test on it also matches the
     * others.
     */
    const val SHARE_LINK: String = "file_share"

    const val SAVE_FILES: String = "file_share_save"


}
