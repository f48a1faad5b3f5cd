package com.pelmevo.zgjkj.provider;

import android.support.v4.content.FileProvider;

//自定义的FileProvider
public class AdhubFileProvider extends FileProvider {
}
