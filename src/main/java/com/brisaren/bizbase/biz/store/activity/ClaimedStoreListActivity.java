/*
 * Shows a given list of stores in a StoreListFragment under a header bar. start packs the list and
 * a from-type into the intent. initData reads them back, initContent sets the title and header
 * action from the from-type, and initContext adds the fragment built from the stored list.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.store.list.StoreListFragment;

import java.util.ArrayList;

public class ClaimedStoreListActivity extends RBaseHeaderActivity {

    private ArrayList<StoreInfo> storeList = new ArrayList<>();

    private int fromType;

    /**
     * The list travels as a Serializable extra under STORE_INFO_LIST. FROM_TYPE selects the header
     * mode and defaults to 0 when read back.
     */
    public static void start(Activity activity, ArrayList<StoreInfo> storeInfoList, int fromType){
        Intent intent = new Intent(activity, ClaimedStoreListActivity.class);
        intent.putExtra("STORE_INFO_LIST", storeInfoList);
        intent.putExtra("FROM_TYPE", fromType);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        if(getIntent() != null) {
            storeList = (ArrayList<StoreInfo>) getIntent().getSerializableExtra("STORE_INFO_LIST");
            fromType = getIntent().getIntExtra("FROM_TYPE", 0);
        }
    }

    @Override
    public int initTransitionAnim() {
        // Despite the method name, the value returned is the screen's layout resource.
        return R.layout.biz_store_activity_claimed_list_layout;
    }

    @Override
    public void initContent() {
        // From-type 0 shows the store title with a header action that opens
        // ClaimedStoreRecordActivity. Any other value shows the my-store title and blank action
        // text with no listener.
        if(fromType == 0) {
            setTitle(R.string.store);
            setActionText(this.getString(R.string.my_store_claimed_record));
            setActionListener(v -> {
                Intent intent = new Intent(ClaimedStoreListActivity.this, ClaimedStoreRecordActivity.class);
                startActivity(intent);
            });
        }else{
            setTitle(R.string.my_store);
            setActionText("");
        }
    }

    @Override
    public void initContext(Context context) {
        // The fragment receives whatever list initData stored; it is the initial empty list only
        // if initData did not run its assignment.
        StoreListFragment fragment = StoreListFragment.newInstanceWithStores(storeList);
        // The fragment is tagged with its class name when it is added to the container.
        getSupportFragmentManager().beginTransaction().add(R.id.claim_store_list_container, fragment, fragment.getClass().getName()).commit();
    }


}
