package com.obmenix.ma.android.activities;

import android.support.annotation.LayoutRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.obmenix.ma.android.MyApplication;

/**
 * Base for the app's activities: gives access to the application (for injection, also before
 * super.onCreate), binds the ButterKnife views once the content view is set, sets the title the
 * fragments ask for, and switches the up arrow of the support action bar, which goes back like
 * the back key.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Access Application class; works before super.onCreate because the application object is set
     * when the activity is attached.
     */
    public MyApplication application() {
        return (MyApplication) getApplication();
    }

    /**
     * Sets the layout and binds the subclass's @BindView fields and listeners to it.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * The title fragments set through BaseFrag.OnFragmentInteractionListener.
     */
    public void setTitle(String title) {
        super.setTitle(title);
    }

    public void enableUpAction() {
        setUpAction(true);
    }

    public void disableUpAction() {
        setUpAction(false);
    }

    /**
     * Shows or hides the home-as-up arrow; does nothing when the activity has no action bar.
     */
    private void setUpAction(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
