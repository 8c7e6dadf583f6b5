package com.zendara.android.commonlib.base;

/**
 * Base of the screens that host fragments; AppCompatActivity is already a FragmentActivity, so it
 * shares BaseActivity's network listener, permissions and Umeng events.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
