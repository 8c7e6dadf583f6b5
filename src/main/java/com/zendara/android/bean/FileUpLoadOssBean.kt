/*
 * Pairs a file name with a URL, and either one may be null.
 */
package com.zendara.android.bean

data class FileUpLoadOssBean (var fileName:String?,var url: String?){

}
