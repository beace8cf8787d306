/*
 * Declares the activities that other screens start by class. Each has only AppCompatActivity's
 * default behaviour, so starting one opens a screen with no layout set. The test checks only that
 * each is registered and stays open after setup.
 */
package com.e.MoneyMatka

import androidx.appcompat.app.AppCompatActivity

// Screens that the home, wallet and game screens open. Nothing in this part of the app says what
// they show, so each is an empty screen of that name.
class login : AppCompatActivity()
class Profile : AppCompatActivity()
class contactus : AppCompatActivity()
class Gamerates : AppCompatActivity()
class changepasswordinapp : AppCompatActivity()
class howtoplay : AppCompatActivity()
class Bidhistory : AppCompatActivity()
class maintenancescreen : AppCompatActivity()
class Games : AppCompatActivity()
class GameChart : AppCompatActivity()
class starlinegames : AppCompatActivity()
class transferpoints : AppCompatActivity()
class Paytm : AppCompatActivity()
class Phonepe : AppCompatActivity()
class gpay : AppCompatActivity()
