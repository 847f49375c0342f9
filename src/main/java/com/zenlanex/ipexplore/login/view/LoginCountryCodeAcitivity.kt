/*
 * Shows a country-code list that starts from the "default" intent extra, which may be null. When
 * the view model emits a chosen country, the choice is posted to RxBus under the key
 * "country_code" and the screen closes. Unlike the login screen, it shows the toolbar with a
 * title.
 */
package com.zenlanex.ipexplore.login.view

import app.binding.LoginCountryCodeBinding
import com.zenlanex.ipexplore.R
import com.zenlanex.ipexplore.app.view.BaseMvvmTitleActivity
import com.zenlanex.ipexplore.app.view.BeeToolBar
import com.zenlanex.ipexplore.login.model.CountryCodeBean
import com.zenlanex.ipexplore.login.viewmodel.CountryCodeViewModel
import com.zenlanex.netrequest.utils.RxBus
import android.view.View

class LoginCountryCodeAcitivity : BaseMvvmTitleActivity<CountryCodeViewModel, LoginCountryCodeBinding>() {

    override fun createBinding(): LoginCountryCodeBinding =
        LoginCountryCodeBinding.inflate(layoutInflater)

    override fun getHeaderView(): View? {
        return null
    }

    override fun initViews() {
        initCountryList()
        viewModel.countryCodeLiveData.observe(this) { country: CountryCodeBean? ->
            RxBus.getDefault().postToKey("country_code", country)
            finish()
        }
    }

    override fun initData() {
        viewModel.loadCountryCodes()
    }

    override fun shouldShowToolBar(toolBar: BeeToolBar): Boolean {
        toolBar.setTitleText(R.string.login_countrycode_title)
        return true
    }

    fun initCountryList() {
        val dc = intent?.getStringExtra("default")
        viewModel.initList(bodyBinding.countryList, dc)
    }
}
