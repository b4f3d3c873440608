/*
 * Exposes a public static array of nine drawable ids; the fragment itself returns 0 as its layout
 * id and sets up no views or listeners.
 */
package com.bradeza.mengjie.home.ui.fragment;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.MBaseFragment;

public class ServerFragment extends MBaseFragment {

    /**
     * The array is shared and mutable, so writing an element changes it for every reader.
     */
    public static Integer[] defaultInteger = new Integer[]{
            R.drawable.server_smsp,
            R.drawable.server_cpch,
            R.drawable.server_jfxd,
            R.drawable.server_jjsn,
            R.drawable.server_cpcs,
            R.drawable.server_ysyh,
            R.drawable.server_cmsj,
            R.drawable.server_pjhl,
            R.drawable.server_hfbz
    };

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }
}
