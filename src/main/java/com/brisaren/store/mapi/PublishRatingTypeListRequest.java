/*
 * Request to v1/mall/score/item for the score items of one mallScoreType. The type is a primitive
 * int and reads 0 until setMallScoreType is called.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class PublishRatingTypeListRequest extends MapiHttpRequest {

    private int mallScoreType;

    public PublishRatingTypeListRequest(MessageHost host) {
        super(host);
    }

    public int getMallScoreType() {
        return mallScoreType;
    }

    public void setMallScoreType(int mallScoreType) {
        this.mallScoreType = mallScoreType;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/score/item";
    }
}
