/*
 * Wires greenDAO data-access objects for four entity types (SearchBean, StoreHistoryDaoBean,
 * StoreSQDaoBean, TokenBean) into one session over a shared Database. The constructor clones each
 * DAO's config from the supplied map and gives it an identity scope of the requested type. It then
 * builds the DAO on that clone and registers it under its entity class. clear() empties all four
 * identity scopes, and the getters hand out the DAO instances built once per session.
 */
package com.galrenex.greendao;

import com.galrenex.bean.SearchBean;
import com.galrenex.bean.StoreHistoryDaoBean;
import com.galrenex.bean.StoreSQDaoBean;
import com.galrenex.bean.TokenBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchBeanDaoConfig;
    private final DaoConfig storeHistoryDaoBeanDaoConfig;
    private final DaoConfig storeSQDaoBeanDaoConfig;
    private final DaoConfig tokenBeanDaoConfig;

    private final SearchBeanDao searchBeanDao;
    private final StoreHistoryDaoBeanDao storeHistoryDaoBeanDao;
    private final StoreSQDaoBeanDao storeSQDaoBeanDao;
    private final TokenBeanDao tokenBeanDao;

    /**
     * Steps run in a fixed order: configs are cloned and scoped first because each DAO is
     * constructed from its config, and registration comes last so it only sees fully built DAOs.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from the shared template in
        // daoConfigMap; a missing map entry makes get return null and the clone call throws a
        // NullPointerException.
        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);

        storeHistoryDaoBeanDaoConfig = daoConfigMap.get(StoreHistoryDaoBeanDao.class).clone();
        storeHistoryDaoBeanDaoConfig.initIdentityScope(type);

        storeSQDaoBeanDaoConfig = daoConfigMap.get(StoreSQDaoBeanDao.class).clone();
        storeSQDaoBeanDaoConfig.initIdentityScope(type);

        tokenBeanDaoConfig = daoConfigMap.get(TokenBeanDao.class).clone();
        tokenBeanDaoConfig.initIdentityScope(type);

        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);
        storeHistoryDaoBeanDao = new StoreHistoryDaoBeanDao(storeHistoryDaoBeanDaoConfig, this);
        storeSQDaoBeanDao = new StoreSQDaoBeanDao(storeSQDaoBeanDaoConfig, this);
        tokenBeanDao = new TokenBeanDao(tokenBeanDaoConfig, this);

        // Registration maps each entity class to its DAO so the session's generic entity methods
        // can find the right DAO from an object's class.
        registerDao(SearchBean.class, searchBeanDao);
        registerDao(StoreHistoryDaoBean.class, storeHistoryDaoBeanDao);
        registerDao(StoreSQDaoBean.class, storeSQDaoBeanDao);
        registerDao(TokenBean.class, tokenBeanDao);
    }
    
    /**
     * Clears the cached entities in all four identity scopes; rows already in the database are
     * untouched.
     */
    public void clear() {
        searchBeanDaoConfig.clearIdentityScope();
        storeHistoryDaoBeanDaoConfig.clearIdentityScope();
        storeSQDaoBeanDaoConfig.clearIdentityScope();
        tokenBeanDaoConfig.clearIdentityScope();
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

    public StoreHistoryDaoBeanDao getStoreHistoryDaoBeanDao() {
        return storeHistoryDaoBeanDao;
    }

    public StoreSQDaoBeanDao getStoreSQDaoBeanDao() {
        return storeSQDaoBeanDao;
    }

    public TokenBeanDao getTokenBeanDao() {
        return tokenBeanDao;
    }

}
