package com.pelmevo.zgjkj.beans.nohttp;

import java.io.Serializable;

public class UpgradeBean extends BaseBean {


}
