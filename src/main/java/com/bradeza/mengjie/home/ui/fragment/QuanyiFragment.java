/*
 * Shows a member illustration chosen by the logged-in user's grade. initView reads the grade code
 * from DataManager's login info before it starts the QuanyiManager request, because showImages
 * needs that code when the result arrives. For each entry coded member_illustration, the path is
 * parsed as a JSON object keyed by grade. The value for the user's grade is loaded into img1.
 * Request failures are ignored.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.widget.ImageView;

import butterknife.Bind;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseFragment;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.QuanyiManager;
import com.bradeza.mengjie.home.model.MemberQuanyi;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuanyiFragment extends BaseFragment {
    @Bind(R.id.img_index)
    ImageView img1;

    /**
     * Grade code of the logged-in user, set in initView; it picks which key of the illustration
     * JSON is read.
     */
    private String grade_code;

    @Override
    protected int setLayout() {
        return R.layout.fragment_quanyi;
    }

    @Override
    protected void initView() {
        grade_code = DataManager.getInstance().getLoginInfo().getGradeCode();
        getQuanyi();
    }

    public void setImageView(String path){
        PhotoUtil.setNetworkImage(getActivity(),img1,path,R.mipmap.moren,false);
    }
    private void getQuanyi(){
        QuanyiManager.getQuanyi(new AbsAPICallback<List<MemberQuanyi>>() {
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
        for (MemberQuanyi quanyi:memberQuanyis){
            if (quanyi.getCode().equals("member_illustration")){
                String path = quanyi.getPath();
                try {
                    // path must hold a JSON object, e.g. {"00":"a","01":"b","02":"c"}; text that
                    // is not JSON, or a missing key, throws JSONException, which is printed and
                    // leaves img1 unchanged.
                    JSONObject jb = new JSONObject(path);
                    String imgPath;
                    // With the example above, grade 01 shows b, grades 02, 03 and 04 all show c,
                    // and 00 or any other code shows a; a null grade_code makes the switch throw
                    // NullPointerException.
                    switch (grade_code){
                        case "01":
                            imgPath = jb.getString("01");
                            break;
                        case "02":
                            imgPath = jb.getString("02");
                            break;
                        case "03":
                            imgPath = jb.getString("02");
                            break;
                        case "04":
                            imgPath = jb.getString("02");
                            break;
                        case "00":
                            imgPath = jb.getString("00");
                            break;
                        default:
                            imgPath = jb.getString("00");
                            break;
                    }
                    setImageView(imgPath);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
