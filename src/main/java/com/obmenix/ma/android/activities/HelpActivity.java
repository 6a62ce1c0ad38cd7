package com.obmenix.ma.android.activities;

import android.os.Bundle;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.fragments.HelpFrag;

/**
 * Shows the help page (HelpFrag), with an up arrow back to where it was opened from.
 */
public class HelpActivity extends BaseActivity implements BaseFrag.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTitle(R.string.help_title);
        enableUpAction();

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, HelpFrag.newInstance())
                    .commit();
        }
    }
}
