package com.brisaren.mine.message.view;

/**
 * 消息模块 P 层 -- 接口  (P  -->   V)
 */
public interface MessagePresenterBase {

}
