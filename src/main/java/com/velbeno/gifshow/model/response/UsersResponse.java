package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.kwai.framework.model.user.User;

import java.io.Serializable;
import java.util.List;

/** The server's answer with the users asked for (n/user/info). */
public class UsersResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("users")
  public List<User> mUsers;
}
