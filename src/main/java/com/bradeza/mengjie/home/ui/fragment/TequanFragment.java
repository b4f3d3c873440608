/*
 * Shows one remote image in the fragment_quanyi layout. initView starts a QuanyiManager request.
 * When the list arrives, showImages loads the path of each entry coded right_illustration into
 * img1 through PhotoUtil, passing R.mipmap.moren. Failed requests are ignored, so img1 keeps
 * whatever the layout gave it.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.widget.ImageView;

import butterknife.Bind;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseFragment;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.QuanyiManager;
import com.bradeza.mengjie.home.model.MemberQuanyi;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.List;

public class TequanFragment extends BaseFragment {
    @Bind(R.id.img_index)
    ImageView img1;

    @Override
    protected int setLayout() {
        return R.layout.fragment_quanyi;
    }

    @Override
    protected void initView() {
        getQuanyi();
    }

    public void setImageView(String path){
        PhotoUtil.setNetworkImage(getActivity(),img1,path,R.mipmap.moren,false);
    }
    private void getQuanyi(){
        QuanyiManager.getQuanyi(new AbsAPICallback<List<MemberQuanyi>>() {
            // Nothing is done on failure, so no image is loaded and the user sees no message.
            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onNext(List<MemberQuanyi> memberQuanyis) {
                showImages(memberQuanyis);
            }
        });
    }

    private void showImages(List<MemberQuanyi> memberQuanyis) {
        // equals is called on getCode(), so every entry must carry a non-null code; each matching
        // entry loads into the same img1.
        for (MemberQuanyi quanyi:memberQuanyis){
            if (quanyi.getCode().equals("right_illustration")){
                setImageView(quanyi.getPath());
            }
        }
    }

}
