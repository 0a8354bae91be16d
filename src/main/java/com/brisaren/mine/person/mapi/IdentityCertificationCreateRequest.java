/*
 * Request that submits identity-certification data: the real name and ID card number with their
 * images, the company name with its images, a list of career entries, and an operation type. Every
 * field is filled through its setter before sending, and the action path comes from getUrlAction.
 * IdentityCertifiedDetailResponse has the same fields except optType and realNameImageList. When a
 * request is rebuilt from that response, those two fields must be filled separately.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;
import com.brisaren.bizbase.model.ImageInfo;
import com.brisaren.mine.person.model.CareerInfoEntry;

import java.util.List;

/**
 * description:实名认证提交请求
 */
public class IdentityCertificationCreateRequest extends MapiHttpRequest {

    /**
     * Both image lists hold ImageInfo items. The setters store the passed list by reference, so
     * later changes to that list remain visible here.
     */
    private List<ImageInfo> companyImageList;//公司人员识别图
    private String companyName;//企业名称
    private String identityCard;//身份证号
    /**
     * A primitive int that reads 0 if never set. This class does not define what each value means.
     */
    private int optType;//操作类型
    /**
     * Career entries as CareerInfoEntry items. Like every object field here, this list is null
     * until set.
     */
    private List<CareerInfoEntry> personAuthList;
    private String realName;//姓名
    private List<ImageInfo> realNameImageList;//实名识别图

    public IdentityCertificationCreateRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public List<ImageInfo> getCompanyImageList() {
        return companyImageList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public int getOptType() {
        return optType;
    }

    public List<CareerInfoEntry> getPersonAuthList() {
        return personAuthList;
    }

    public String getRealName() {
        return realName;
    }

    public List<ImageInfo> getRealNameImageList() {
        return realNameImageList;
    }

    public void setCompanyImageList(List<ImageInfo> companyImageList) {
        this.companyImageList = companyImageList;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setPersonAuthList(List<CareerInfoEntry> personAuthList) {
        this.personAuthList = personAuthList;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealNameImageList(List<ImageInfo> realNameImageList) {
        this.realNameImageList = realNameImageList;
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/auth/create";
    }
}
