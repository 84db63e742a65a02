package com.talsazo.hrd.ui.login.old
