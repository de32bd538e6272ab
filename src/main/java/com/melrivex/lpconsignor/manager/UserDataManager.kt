/*
 * Reads and writes the user model in Hawk under USER_BEAN. Saving null stores an empty
 * UserInfoModel instead. Changing the nickname updates the LiveData and Hawk together, and the !!
 * throws if the LiveData holds no user.
 */
package com.melrivex.lpconsignor.manager

import com.orhanobut.hawk.Hawk
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.api.model.UserInfoModel

object UserDataManager {
    //获取userBean
    fun getUserData(): UserInfoModel? {
        return Hawk.get<UserInfoModel>(Constant.keys.USER_BEAN, null)

    }

    //保存userBEan
    fun saveUserData(bean: UserInfoModel?) {
        if (bean != null) {
            Hawk.put(Constant.keys.USER_BEAN, bean)
        } else {
            Hawk.put(Constant.keys.USER_BEAN, UserInfoModel())
        }

    }

    fun changeUserNickname(nickname: String) {
        val userBean = MyApplication.userBeanLiveData.value!!
        userBean.nickname = nickname
        MyApplication.userBeanLiveData.value = userBean
        Hawk.put(Constant.keys.USER_BEAN, userBean)
    }
}
