/*
 * Holds one resolved location, meant to be serialized: coordinates, province, city, district,
 * street, full address text and an address code. It only has plain getters and setters with no
 * validation, so the doubles default to 0.0 and the strings to null until set.
 */
package com.dravator.basic.news.loaction;

import java.io.Serializable;

public class AddressInfo implements Serializable {
    /**
     * Coordinates are copied straight from AMapLocation by LocationManager2.toAddressInfo.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String address;
    private String street;
    private String district;
    /**
     * Filled from the location's adCode value.
     */
    private String addressCode;

    public String getAddress() {
        return address;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes, so an unset field appears as 'null'.
        return "AddressInfo{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", street='" + street + '\'' +
                ", district='" + district + '\'' +
                ", addressCode='" + addressCode + '\'' +
                '}';
    }
}
