package com.brisaren.qa.detail.mvp.contract;

/*
 * @描述：      详情表现者接口
 */
public interface NewsDetailView {

}
