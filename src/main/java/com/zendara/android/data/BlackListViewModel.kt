/*
 * Declares a ViewModel that holds no state or behavior of its own.
 */
package com.zendara.android.data

import androidx.lifecycle.ViewModel

class BlackListViewModel : ViewModel()
