/*
 * Lets the user pick photos from a five-column grid, delete them, and return the remaining list to
 * the caller. initView builds photoList from the launching intent. Its "from" extra selects
 * whether the list already holds PhotoModel objects or ServerPhtot objects that must be converted.
 * Tapping a cell toggles its check box and records the adapter position in integerList. onClick
 * asks for confirmation, removes the chosen positions from photoList, sends any server photo ids
 * to deletePhoto, and finishes through finishWithResult either at once or after the server call
 * succeeds.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.DeletePhotoAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.manager.PhotoManager;
import com.bradeza.mengjie.home.model.PhotoModel;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.model.ServerPhtot;
import com.bradeza.mengjie.home.model.requestBody.DeletePhotoModel;
import com.bradeza.mengjie.home.ui.view.SpacesItemDecoration;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeletePhotoActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_photos)
    LinearLayout llPhotos;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.im_back)
    ImageView imBack;
    /**
     * Handed to the adapter through setListPath and sent back as the "photoList" result extra, so
     * removals made in onClick change what both of them see.
     */
    public ArrayList<PhotoModel> photoList = new ArrayList<PhotoModel>();
    DeletePhotoAdapter adapter;
    /**
     * Adapter positions of the checked cells, in the order they were checked. The list is cleared
     * after each confirmed delete because positions shift once items are removed.
     */
    List<Integer> integerList;
    String from;

    @Override
    public int setLayout() {
        return R.layout.activity_delete_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("删除照片");

        from = getIntent().getStringExtra("from");


        if (from.equals("servicePhotos")) {
            photoList = getIntent().getParcelableArrayListExtra("photoList");
        } else if (from.equals("AddPhotoActivity")) {
            // Each ServerPhtot becomes a PhotoModel with uType "0". Only entries with a non-empty
            // id get a photo id, and only those ids are later sent to the server on delete.
            ArrayList<ServerPhtot> list = getIntent().getParcelableArrayListExtra("photoList");
            if (list.size() > 0) {
                for (ServerPhtot phtot : list) {
                    PhotoModel photoModel = new PhotoModel(phtot.getPath());
                    photoModel.setUType("0");
                    if (!TextUtils.isEmpty(phtot.getId())) {
                        photoModel.setPhotoId(phtot.getId());
                        photoModel.setPath(phtot.getPath());
                    }
                    photoList.add(photoModel);
                }
            }

        }

        adapter = new DeletePhotoAdapter(this);
        adapter.setListPath(photoList);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);

        recyclerView.setLayoutManager(gridLayoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.add_photo_sapce);
        int top = getResources().getDimensionPixelOffset(R.dimen.add_photo_top);
        recyclerView.addItemDecoration(new SpacesItemDecoration(space, space, top, top));
        recyclerView.setAdapter(adapter);

        integerList = new ArrayList();

        adapter.setmOnItemClickListener(new DeletePhotoAdapter.OnPhototItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // The new state is the opposite of what the cell's check box shows now. For
                // example, tapping an unchecked cell at position 3 checks it and appends 3;
                // tapping it again unchecks it and removes the value 3.
                Boolean checked = !((CheckBox) view.findViewById(R.id.check)).isChecked();
                ((CheckBox) view.findViewById(R.id.check)).setChecked(checked);

                if (checked) {
                    integerList.add(pos);
                } else {

                    // The index comes from indexOf and is then passed to remove, so the Integer
                    // value pos is never mistaken for a list index.
                    if (integerList.contains(pos))
                        integerList.remove(integerList.indexOf(pos));
                }
            }
        });

    }


    @OnClick(R.id.btn_delete)
    public void onClick() {

        if (integerList.size() == 0) {

            Utils.showShortToast(this, "请选择图片");
        } else {

            DialogManager.dialogTwo(this, null, "删除所选照片？", new DialogManager.OnClickListener() {
                @Override
                public void confirm() {

                    // The positions are copied into an Integer array so they can be sorted with a
                    // Comparator; Collections.reverseOrder cannot be applied to a primitive int
                    // array.
                    Integer[] postion = new Integer[integerList.size()];
                    for (int i = 0; i < integerList.size(); i++) {
                        postion[i] = integerList.get(i);
                    }

                    // Removing from the highest position down keeps the lower positions valid.
                    // With checked positions [1, 4, 2] the order becomes 4, 2, 1, and removing
                    // index 4 first does not shift index 2 or index 1.
                    Arrays.sort(postion, Collections.reverseOrder());

                    List<String> deleteOld = new ArrayList<String>();

                    for (int i = 0; i < postion.length; i++) {
                        int positon = postion[i];
                        // Only photos that carry a photo id are collected for the server; the
                        // others are removed from the local list alone.
                        if (!TextUtils.isEmpty(photoList.get(positon).getPhotoId())) {
                            deleteOld.add(photoList.get(positon).getPhotoId());
                        }
                        photoList.remove(positon);
                    }

                    adapter.setListPath(photoList);
                    adapter.notifyDataSetChanged();
                    // When ids go to the server, finishing waits for its reply in deletePhoto;
                    // otherwise finishWithResult is called further down.
                    if (deleteOld.size() > 0) {

                        showLoading();
                        deletePhoto(deleteOld);
                    }

                    integerList.clear();
                    // An empty grid hides the photo area.
                    if (photoList.size() == 0)
                        llPhotos.setVisibility(View.GONE);

                    // With a server request pending, the result is returned once it succeeds.
                    if (deleteOld.size() == 0)
                        finishWithResult();

                }

                @Override
                public void cancel() {

                }
            }, new String[]{"取消", "确定"});
        }
    }


    /**
     * Sends the ids with delete type "0" and uType "0". On success it closes the loading indicator
     * shown in onClick and finishes with the updated list. On error it closes the indicator and
     * shows a failure toast, and the activity stays open with those photos already gone from the
     * local list.
     */
    public void deletePhoto(List<String> list) {
        DeletePhotoModel deletePhotoModel = new DeletePhotoModel();
        deletePhotoModel.setDeleteType("0");
        deletePhotoModel.setuType("0");
        deletePhotoModel.setPhotoIds(list);


        PhotoManager.deletePhoto(deletePhotoModel, new AbsAPICallback<ResultResponse>() {
            @Override
            public void onNext(ResultResponse resultResponse) {


                closeLoading();
                finishWithResult();


            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(DeletePhotoActivity.this, "删除失败");
            }
        });
    }

    /**
     * Returns the current photoList to the caller as the "photoList" extra with RESULT_OK, then
     * closes the activity. The toast is shown after finish, which only schedules the close.
     */
    private void finishWithResult() {
        Intent data=new Intent();
        data.putExtra("photoList",photoList);
        setResult(Activity.RESULT_OK,data);
        finish();

        Utils.showShortToast(DeletePhotoActivity.this,"删除成功！");
    }
}
