/*
 * Reads and writes rows of the user table by primary key.
 */
package com.syvovik.paybutler.model.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syvovik.paybutler.model.db.model.User;

import java.util.List;

@Dao
public interface UserDao {

    @Query("SELECT * FROM user")
    List<User> getUsers();

    @Query("SELECT * FROM user WHERE id = :id")
    User getUser(int id);

    /**
     * Uses the default conflict rule, so inserting a row whose id already exists throws.
     */
    @Insert
    void insert(User user);

    /**
     * Changes the stored row with the same id; no such row means no change.
     */
    @Update
    void update(User user);

    @Query("DELETE FROM user WHERE id = :id")
    void delete(int id);
}
