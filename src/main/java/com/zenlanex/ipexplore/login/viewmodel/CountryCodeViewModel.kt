/*
 * Loaded countries are kept in a list and shown through an adapter built in initList.
 * loadCountryCodes asks the presenter, and each success hands one CountryCodeBean to
 * onRequestSuccess, which adds it unless its code is already listed and then refreshes the
 * adapter. A click posts the chosen country on countryCodeLiveData, and errors are saved by
 * request key. initList may run before or after results arrive, since the adapter reads the list
 * each time it binds.
 */
package com.zenlanex.ipexplore.login.viewmodel

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoginCountryCodeItemBinding
import com.zenlanex.ipexplore.app.request.BaseViewModel
import com.zenlanex.ipexplore.login.model.CountryCodeBean
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.ipexplore.login.responsety.CountryCodeViewModel as CountryCodeRequest

class CountryCodeViewModel(application: Application) : BaseViewModel<CountryCodeRequest>(application) {

    /**
     * 选中的国家
     */
    var countryCodeLiveData: MutableLiveData<CountryCodeBean> = MutableLiveData()

    private val countries = ArrayList<CountryCodeBean>()
    private var selectedCode: String? = null
    private var adapter: RecyclerView.Adapter<CountryHolder>? = null

    /**
     * Lists the loaded countries; the one with the code [default] is marked. A click picks it.
     */
    fun initList(list: RecyclerView, default: String?) {
        // selectedCode is set only here, so clicking a row posts the country but does not move the
        // mark.
        selectedCode = default
        list.layoutManager = LinearLayoutManager(list.context)
        adapter = object : RecyclerView.Adapter<CountryHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                CountryHolder(LoginCountryCodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: CountryHolder, position: Int) {
                val country = countries[position]
                // Each row reads as "+", the code, a space, and the country name.
                holder.binding.countryCode.text = "+" + country.code + " " + country.country
                holder.binding.selectTag.visibility = if (country.code == selectedCode) View.VISIBLE else View.INVISIBLE
                // The listener is set again on every bind because recycled holders show different
                // countries.
                holder.binding.root.setOnClickListener { countryCodeLiveData.value = country }
            }

            override fun getItemCount() = countries.size
        }
        list.adapter = adapter
    }

    fun loadCountryCodes() {
        presenter.requestCountryCode()
    }

    override fun onRequestSuccess(key: String, result: Any?) {
        // Results that are not a CountryCodeBean, or that repeat a code already listed, leave the
        // list unchanged.
        if (result is CountryCodeBean && countries.none { it.code == result.code }) {
            countries.add(result)
            // Before initList there is no adapter. The country is still kept and is shown once the
            // list is set up.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onRequestError(key: String, msg: RTBRequestException) {
        // The message is stored under the failed request's key for the screen to read.
        saveKeyValue(key, msg.message)
    }

    class CountryHolder(val binding: LoginCountryCodeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
