/*
 * Runs an address search screen: a keyword typed into the search box goes to
 * AddressSearchPresenter, results fill a paged recycler list, and picking a row returns that
 * address to the caller as the activity result. The package-private fields are shared with the
 * helper classes in this package, which read the input, call the presenter, store the adapter and
 * supply the state view's content.
 */
package com.brisaren.bizbase.biz.position.activity;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.common.widget.EditTextWithDel;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.common.widget.ListDivider;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.position.adapter.AddressAdapter;
import com.brisaren.bizbase.biz.position.adapter.AddressViewHolder;
import com.brisaren.bizbase.biz.position.model.AddressModel;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.list.callback.ListCallbacks;
import com.brisaren.bizbase.module.address.search.AddressSearchPresenter;

/**
 * Function  地址搜索
 */
public class AddressActivity extends RBaseHeaderActivity implements ListCallback {

    /**
     * Read by AddressSearchCallback, which hands it to the state view as the content view.
     */
    LRecyclerView recyclerView;
    /**
     * Read by AddressEditorActionListener to take the trimmed keyword when the keyboard search
     * action fires.
     */
    EditTextWithDel searchInput;

    private ListDelegate<AddressModel, AddressViewHolder> adapter;

    /**
     * Created lazily by getPresenter; the editor listener calls setKeyword and searchByKeyword on
     * it directly.
     */
    AddressSearchPresenter presenter;
    /**
     * Set by AddressListHelper.createAdapter when the list loader builds its adapter.
     */
    AddressAdapter addressAdapter;

    //最终选中的地址类
    public static AddressModel selectedAddress = new AddressModel();

    @Override
    public void initData() {
        //获取当前选中的地址
        AddressModel selectedAddress = (AddressModel) getIntent().getSerializableExtra("ADDRESS_MODEL_KEY");
        // The address passed in by start under ADDRESS_MODEL_KEY goes to the presenter, and is
        // null when the intent has no such extra; getPresenter creates the presenter here if it
        // does not exist yet.
        getPresenter().setSelectedAddress(selectedAddress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_activity_layout;
    }

    @Override
    public void initContent() {
        //搜索框；列表初始化
        searchInput = findViewById(R.id.et_user_input);
        recyclerView = findViewById(R.id.query_list);
        ListDivider.Builder builder = new ListDivider.Builder(getContext());
        builder.setColor(getResources().getColor(R.color.color_f7f7f7));
        builder.setHeight(getResources().getDimension(R.dimen.dd_dimen_2px));
        builder.setLeftMargin(getResources().getDimension(R.dimen.dd_dimen_40px));
        ListDivider dividerDecoration = builder.build();
        recyclerView.addItemDecoration(dividerDecoration);
        //标题头
        setupHeader();
    }

    @Override
    public void initContext(Context context) {
        // The list loader must exist before initPresenter, because setListDelegate receives the
        // adapter field; in the other order the presenter would get null.
        setupRecyclerView();
        initPresenter(context);
        setupSearchListeners();
        // Loads the first page right away through presenter.refresh.
        refresh();
    }

    private void initPresenter(Context context) {
        // Reuses a presenter that initData may already have created, so the selected address set
        // there is kept.
        presenter = getPresenter();
        presenter.setListDelegate(adapter);
        presenter.setStateViewPresenter(new AddressSearchCallback(this, context));
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }

    private void setupHeader() {
        headerView.setCustomLeftView(R.layout.address_activity_header_layout);
        // Tapping the custom left header view closes the screen without setting a result.
        headerView.getHeaderLeftContainer().setOnClickListener(view -> finish());
    }

    private void setupRecyclerView() {
        adapter = new AddressListHelper(this);
        adapter.bindRecyclerView(recyclerView);
    }

    private void setupSearchListeners() {
        //输入框文字变化监听；
        searchInput.addTextChangedListener(new AddressTextWatcher(this));
        //键盘listener监听搜索事件；
        searchInput.setOnEditorActionListener(new AddressEditorActionListener(this));
    }

    protected AddressSearchPresenter getPresenter() {
        if (presenter == null) {
            presenter = new AddressSearchPresenter(this);
        }
        return presenter;
    }

    public static void start(ActivityHost host, AddressModel selectedAddress) {
        Intent intent = new Intent(host.getContext(), AddressActivity.class);
        intent.putExtra("ADDRESS_MODEL_KEY", selectedAddress);
        // Request code 100; when a row is picked, AddressListHelper sends the address back under
        // the same ADDRESS_MODEL_KEY with RESULT_OK.
        host.startActivityForResult(intent, 100);
    }

    @Override
    public void onSuccess() {
        ListCallbacks.notifyRefresh(this);
    }

    @Override
    public void onFailure() {
        ListCallbacks.notifySuccess(this);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
